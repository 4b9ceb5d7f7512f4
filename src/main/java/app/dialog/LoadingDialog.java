/*
 * Loading indicator that tracks whether it is on screen, so repeated show requests add it only
 * once and removal by tag is skipped when it was never shown.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import app.binding.ImageBase;
import pdf.converter.imagetopdf.jpgtopdf.R;

public class LoadingDialog extends BaseBindingDialog<ImageBase> {
    public boolean isShowing = false;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public final void showDialog(FragmentManager fragmentManager) {
        if (!isShowing) {
            super.showDialog(fragmentManager);
            isShowing = true;
        }
    }

    @Override
    public final void dismiss() {
        // The flag is cleared after the superclass dismiss, so a later showDialog call can show
        // the dialog again.
        super.dismiss();
        isShowing = false;
    }

    @Override
    public final void dismissByTag(FragmentManager manager) {
        if (isShowing) {
            // The class name serves as the tag when looking the dialog up in manager.
            dismissExistingDialog(manager, this.getClass().getName());
        }
    }
}
