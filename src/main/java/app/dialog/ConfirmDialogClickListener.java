/*
 * Handles clicks on the two buttons of a ConfirmDialog. Type 0 is the cancel path and calls
 * onCancel.onFinish, and every other type is the confirm path and calls onConfirm.onCompleted.
 * Both paths dismiss the dialog first, and a null callback just skips the notification.
 */
package app.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public void onClick(View view) {
        ConfirmDialog confirmDialog = dialog;

        switch (type) {
            default:
                confirmDialog.dismiss();

                if (confirmDialog.onConfirm != null)
                    confirmDialog.onConfirm.onCompleted();

                break;
            case 0:
                confirmDialog.dismiss();

                if (confirmDialog.onCancel != null)
                    confirmDialog.onCancel.onFinish();

                break;
        }
    }

}
