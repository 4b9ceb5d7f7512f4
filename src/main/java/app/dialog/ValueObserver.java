/*
 * Marker interface in the dialog package that declares no methods.
 */
package app.dialog;

public interface ValueObserver {

}
