/*
 * One checked-change listener serves several screens, and type decides which casts apply to target
 * and value. Types 2 and 3 and the default set page size, orientation or quality on a
 * SettingPDFWithEnumDialog. Type 1 sets the sort order on an OrderByDialog. Type 0 checks or
 * unchecks every item of a day in ImageAndHeaderAdapter and then refreshes the fragment menu.
 */
package app.imagetopdf.ui;

import android.widget.CompoundButton;

import app.binding.ItemImageAndHeaderBinding;

import app.dialog.SettingPDFWithEnumDialog;

import model.ImageLocal;

import adapter.ItemViewHolder;

import adapter.BindingAdapters;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OrderByDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

// type selects how target and value are interpreted
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 for day headers, 1 for sort order, 2 for page size, 3 for orientation, and any other value
     * for quality.
     */
    public final int type;
    public final Object target;
    public final Object value;

    public ToggleCheckListener(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type){
            case 2:
                SettingPDFWithEnumDialog dialog = (SettingPDFWithEnumDialog) target;
                SettingPageSizeEnum pageSize = (SettingPageSizeEnum) value;
                if(isChecked){
                    // postValue sets the LiveData value on the main thread later, so readers may
                    // see the old value briefly; the dialog is dismissed even when unchecked.
                    dialog.viewModel.pageSize.postValue(pageSize);
                }
                dialog.dismiss();
            return;
            case 3:
                SettingPDFWithEnumDialog orientationDialog = (SettingPDFWithEnumDialog) target;
                SettingOrientationEnum orientation = (SettingOrientationEnum) value;
                if(isChecked){
                    orientationDialog.viewModel.orientation.postValue(orientation);
                }
                orientationDialog.dismiss();
            return;
            default:
                SettingPDFWithEnumDialog qualityDialog = (SettingPDFWithEnumDialog) target;
                SettingQuantityEnum quality = (SettingQuantityEnum) value;
                if(isChecked){
                    qualityDialog.viewModel.quality.postValue(quality);
                }
                qualityDialog.dismiss();
            return;
            // Unlike the settings cases, this dialog closes only when an option becomes checked.
            case 1:
                OrderByDialog orderByDialog = (OrderByDialog) target;
                OrderByEnum orderByEnum = (OrderByEnum) value;
                if(isChecked) {
                    orderByDialog.orderViewModel.setOrderBy(orderByEnum);
                    orderByDialog.dismiss();
                }
            return;
            case 0:
                ImageAndHeaderAdapter imageAndHeaderAdapter = (ImageAndHeaderAdapter) target;
                ItemViewHolder<ItemImageAndHeaderBinding> holder = (ItemViewHolder<ItemImageAndHeaderBinding>) value;
                // The adapter position is read at click time because the position passed at bind
                // time may be stale; an unbound holder yields a negative value, which the range
                // check rejects.
                final int position = holder.getBindingAdapterPosition();
                if (position >= 0 && position < imageAndHeaderAdapter.getItemCount()) {
                    long date = imageAndHeaderAdapter.getItem(position).lastUpdatedAt;
                    boolean selected = false;
                    // items of one day are adjacent, so stop after leaving the group
                    for (int i = 0; i < imageAndHeaderAdapter.getItemCount(); i++) {
                        ImageLocal dayItem = imageAndHeaderAdapter.getItem(i);
                        if(BindingAdapters.isSameDay(date, dayItem.lastUpdatedAt)) {
                            selected = true;
                            dayItem.setChecked(isChecked);
                        }else if(selected) {
                            break;
                        }
                    }
                    // The menu is refreshed so actions that depend on the current selection match
                    // the new checked state.
                    if (imageAndHeaderAdapter.groupListener !=  null) {
                        ((GroupsImageByAlbumFragment) imageAndHeaderAdapter.groupListener).updateMenuVisibility();
                    }
                }
            return;
        }
    }

}
