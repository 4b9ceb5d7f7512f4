/*
 * A single callback that is invoked when a dismissal is requested.
 */
package app.dialog;

public interface DismissRequestListener {
    void onDismissRequested();
}
