/*
 * Reacts to the two tool toggles of the pen settings sheet. When one becomes checked, it posts the
 * matching tool mode to the view model and updates which tool controls the sheet shows; unchecking
 * does nothing.
 */
package app.dialog;

import android.widget.CompoundButton;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingPenBottomSheetDialog;

public final class PenSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 posts false to toolMode, and any other value posts true.
     */
    public final int type;
    public final SettingPenBottomSheetDialog dialog;

    public PenSettingCheckListener(SettingPenBottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                SettingPenBottomSheetDialog settingPenBottomSheetDialog = this.dialog;
                if (isChecked) {
                    settingPenBottomSheetDialog.viewModel.toolMode.postValue(Boolean.FALSE);
                    // postValue delivers to observers later on the main thread, while
                    // updateToolVisibility changes the sheet at once.
                    settingPenBottomSheetDialog.updateToolVisibility(false);
                    return;
                } else {
                    return;
                }
            default:
                SettingPenBottomSheetDialog settingPenBottomSheetDialog2 = this.dialog;
                if (isChecked) {
                    settingPenBottomSheetDialog2.viewModel.toolMode.postValue(Boolean.TRUE);
                    settingPenBottomSheetDialog2.updateToolVisibility(true);
                    return;
                } else {
                    return;
                }
        }
    }
}
