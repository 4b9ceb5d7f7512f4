/*
 * Declares an empty interface; implementing it requires no methods and adds no behaviour.
 */
package app.nav;

public interface FragmentCallbacks {
}
