package app.dialog;

public interface DismissCallback {

    /**
     * Called after the dialog has been dismissed.
     */
    void onCompleted();
}
