/*
 * Listens to radio groups on two screens, chosen by mode: 0 is the sort-order dialog and any other
 * mode is the crop screen.
 */
package app.dialog;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.view.UCropView;

import app.binding.ImageEditBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OrderByDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CropImageFragment;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Fragment fragment;

    public RadioCheckedListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override// android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                OrderByDialog orderByDialog = (OrderByDialog) fragment;
                // Only the ascending button sets true; any other checked id, including -1 when
                // nothing is checked, means descending, and the dialog closes right after.
                boolean ascending = false;
                if (radioGroup.getCheckedRadioButtonId() == R.id.sortAscending) {
                    ascending = true;
                }
                orderByDialog.orderViewModel.setAscending(ascending);
                orderByDialog.dismiss();
                return;
            default:
                CropImageFragment cropImageFragment = (CropImageFragment) fragment;
                UCropView uCropView = ((ImageEditBinding) cropImageFragment.binding).cropView;
                // Any change flips the crop frame's orientation by inverting its ratio, e.g. 4:3 =
                // 1.333 becomes 0.75 (3:4); which button is checked is not read.
                uCropView.setTargetAspectRatio(1.0f / uCropView.getCurrentTargetAspectRatio());
                return;
        }
    }
}
