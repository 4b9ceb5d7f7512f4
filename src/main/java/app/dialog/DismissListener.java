/*
 * BaseBindingDialog.onStart installs this listener with selector 0 on its dialog. When the
 * platform dialog closes, the listener calls the owning fragment's dismiss(), which first notifies
 * any dismissRequestListener.
 */
package app.dialog;

import android.content.DialogInterface;


public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int selector;

    public final BaseBindingDialog target;

    public DismissListener(BaseBindingDialog baseBindingDialog, int selector) {
        this.selector = selector;
        this.target = baseBindingDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int selector = this.selector;
        BaseBindingDialog baseBindingDialog = this.target;
        if (selector != 0) {
            baseBindingDialog.dismiss();
        } else {
            baseBindingDialog.dismiss();
        }
    }
}
