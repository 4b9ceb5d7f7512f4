package app.imagetopdf.ui;

import android.widget.CompoundButton;

import app.binding.PdfItemBinding;

import app.dialog.SettingPDFWithEnumDialog;

import model.PdfFileItem;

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

    public final int type;
    public final Object target;
    public final Object value;

    public ToggleCheckListener(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (type){
            case 2:
                SettingPDFWithEnumDialog dialog = (SettingPDFWithEnumDialog) target;
                SettingPageSizeEnum item = (SettingPageSizeEnum) value;
                if(b){
                    dialog.viewModel.pageSize.postValue(item);
                }
                dialog.dismiss();
            return;
            case 3:
                SettingPDFWithEnumDialog dialog3 = (SettingPDFWithEnumDialog) target;
                SettingOrientationEnum item3 = (SettingOrientationEnum) value;
                if(b){
                    dialog3.viewModel.orientation.postValue(item3);
                }
                dialog3.dismiss();
            return;
            default:
                SettingPDFWithEnumDialog dialog4 = (SettingPDFWithEnumDialog) target;
                SettingQuantityEnum item4 = (SettingQuantityEnum) value;
                if(b){
                    dialog4.viewModel.quality.postValue(item4);
                }
                dialog4.dismiss();
            return;
            case 1:
                OrderByDialog orderByDialog = (OrderByDialog) target;
                OrderByEnum orderByEnum = (OrderByEnum) value;
                if(b) {
                    orderByDialog.orderViewModel.setOrderBy(orderByEnum);
                    orderByDialog.dismiss();
                }
            return;
            case 0:
                ImageAndHeaderAdapter imageAndHeaderAdapter = (ImageAndHeaderAdapter) target;
                ItemViewHolder<PdfItemBinding> holder = (ItemViewHolder<PdfItemBinding>) value;
                final int position = holder.getBindingAdapterPosition();
                if (position >= 0 && position < imageAndHeaderAdapter.getItemCount()) {
                    long date = imageAndHeaderAdapter.getItem(position).lastUpdatedAt;
                    boolean selected = false;
                    // items of one day are adjacent, so stop after leaving the group
                    for (int i = 0; i < imageAndHeaderAdapter.getItemCount(); i++) {
                        PdfFileItem item5 = imageAndHeaderAdapter.getItem(i);
                        if(BindingAdapters.isSameDay(date, item5.lastUpdatedAt)) {
                            selected = true;
                            item5.setChecked(b);
                        }else if(selected) {
                            break;
                        }
                    }
                    if (imageAndHeaderAdapter.groupListener !=  null) {
                        ((GroupsImageByAlbumFragment) imageAndHeaderAdapter.groupListener).updateMenuVisibility();
                    }
                }
            return;
        }
    }

}
