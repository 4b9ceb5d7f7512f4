/*
 * Handles clicks on the buttons of the image-grouping dialog, where optionIndex picks the action:
 * 0 closes the dialog, 1 shows all images, 2 groups by date and any other value groups by album. A
 * grouping choice writes the option into the selecting fragment's ImageViewModel and starts a
 * reload that fits it. It then refreshes the fragment's menu and closes the dialog.
 */
package app.dialog;

import android.view.View;

import app.nav.SelectImageCallbacks;

import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionGroupImageDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;


public final class OptionGroupClickListener implements View.OnClickListener {
    public final int optionIndex;
    public final OptionGroupImageDialog dialog;

    public OptionGroupClickListener(OptionGroupImageDialog dialog, int optionIndex) {
        this.optionIndex = optionIndex;
        this.dialog = dialog;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View view) {
        int optionIndex = this.optionIndex;
        OptionGroupImageDialog dialog = this.dialog;
        switch (optionIndex) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // Choosing the option that is already checked does nothing and leaves the dialog
                // open, so the images are not reloaded for an unchanged grouping.
                if (dialog.binding.allImageRadio.isChecked()) {
                    return;
                }
                SelectImageCallbacks allImageCallbacks = dialog.callbacks;
                // Without callbacks the click is ignored and the dialog stays open; the date and
                // album branches behave the same way.
                if (allImageCallbacks != null) {
                    GroupsImageOption allImageOption = GroupsImageOption.ALL_IMAGE;
                    SelectImageFragment allImageFragment = allImageCallbacks.fragment;
                    ImageViewModel allImageViewModel = allImageFragment.imageViewModel;
                    // Neither reload branch below matches ALL_IMAGE, so for this option only the
                    // group value and the menu change.
                    allImageViewModel.groupsData.setValue(allImageOption);
                    if (allImageOption == GroupsImageOption.GROUP_BY_DATE) {
                        allImageViewModel.loadImagesByDate();
                    } else if (allImageOption == GroupsImageOption.GROUP_BY_ALBUM) {
                        allImageViewModel.refreshImages();
                    }
                    allImageFragment.updateMenuItems();
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                if (dialog.binding.groupByDateRadio.isChecked()) {
                    return;
                }
                SelectImageCallbacks dateCallbacks = dialog.callbacks;
                if (dateCallbacks != null) {
                    GroupsImageOption dateOption = GroupsImageOption.GROUP_BY_DATE;
                    SelectImageFragment dateFragment = dateCallbacks.fragment;
                    ImageViewModel dateViewModel = dateFragment.imageViewModel;
                    dateViewModel.groupsData.setValue(dateOption);
                    // Date grouping calls loadImagesByDate; in the album branch albumOption is
                    // GROUP_BY_ALBUM, so it calls refreshImages instead.
                    dateViewModel.loadImagesByDate();
                    // Runs after groupsData is set, so the menu can read the grouping just chosen.
                    dateFragment.updateMenuItems();
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (dialog.binding.groupByAlbumRadio.isChecked()) {
                    return;
                }
                SelectImageCallbacks albumCallbacks = dialog.callbacks;
                if (albumCallbacks != null) {
                    GroupsImageOption albumOption = GroupsImageOption.GROUP_BY_ALBUM;
                    SelectImageFragment albumFragment = albumCallbacks.fragment;
                    ImageViewModel albumViewModel = albumFragment.imageViewModel;
                    albumViewModel.groupsData.setValue(albumOption);
                    if (albumOption == GroupsImageOption.GROUP_BY_DATE) {
                        albumViewModel.loadImagesByDate();
                    } else {
                        albumViewModel.refreshImages();
                    }
                    albumFragment.updateMenuItems();
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
