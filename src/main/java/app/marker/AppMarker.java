/*
 * Declares an empty public interface with no methods or constants.
 */
package app.marker;

public interface AppMarker {
}
