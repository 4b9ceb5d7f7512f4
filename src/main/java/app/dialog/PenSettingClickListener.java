/*
 * Handles the pen settings sheet's buttons: type 0 only closes the sheet, and any other type first
 * posts true to settingConfirmed and then closes it.
 */
package app.dialog;

import android.view.View;

import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingPenBottomSheetDialog;

public final class PenSettingClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final SettingPenBottomSheetDialog dialog;

    public PenSettingClickListener(SettingPenBottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingPenBottomSheetDialog settingPenBottomSheetDialog = this.dialog;
                settingPenBottomSheetDialog.dismiss();
                break;
            default:
                SettingPenBottomSheetDialog settingPenBottomSheetDialog2 = this.dialog;
                // The value is posted before dismissing. Observers of settingConfirmed receive it
                // later on the main thread, after the sheet has already gone.
                settingPenBottomSheetDialog2.viewModel.settingConfirmed.postValue(Boolean.TRUE);
                settingPenBottomSheetDialog2.dismiss();
                break;
        }
    }
}
