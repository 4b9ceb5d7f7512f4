/*
 * Lets the user choose how images are grouped: all images, by date or by album. The caller sets
 * groupOption and callbacks before the view is created. The dialog then fills the full height,
 * checks the radio button that matches groupOption, and sends clicks on the root and on the three
 * labels to OptionGroupClickListener, told apart by index.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.BaseBindingDialog;

import app.binding.OptionGroupImageDialogBinding;

import app.dialog.OptionGroupClickListener;

import app.nav.SelectImageCallbacks;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;

public class OptionGroupImageDialog extends BaseBindingDialog<OptionGroupImageDialogBinding> {

    /**
     * Read only in onViewCreated, so a change made after the view exists does not move the checked
     * radio button.
     */
    public GroupsImageOption groupOption;

    public SelectImageCallbacks callbacks;
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_option_group_image;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the inherited height value so the dialog fills its parent vertically.
        heightParam = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Index 0 is the background area and indexes 1 to 3 are the labels; the clicks go on the
        // labels, not on the radio buttons.
        binding.rootLayout.setOnClickListener(new OptionGroupClickListener(this, 0));
        binding.allImageLabel.setOnClickListener(new OptionGroupClickListener(this, 1));
        binding.groupByDateLabel.setOnClickListener(new OptionGroupClickListener(this, 2));
        binding.groupByAlbumLabel.setOnClickListener(new OptionGroupClickListener(this, 3));
        // A null groupOption, or any value other than the two grouped ones, checks "all images".
        if (groupOption == GroupsImageOption.GROUP_BY_DATE)
            binding.groupByDateRadio.setChecked(true);
        else if (groupOption == GroupsImageOption.GROUP_BY_ALBUM)
            binding.groupByAlbumRadio.setChecked(true);
        else
            binding.allImageRadio.setChecked(true);
    }

}
