/*
 * Shows images grouped by day in one RecyclerView list, mixing header rows (items whose
 * mediaStoreId is zero or less) with image rows. A header row shows its date and a checkbox whose
 * state is worked out from the image rows after it, up to where the day changes. Toggling that
 * checkbox goes to ToggleCheckListener with type 0, which checks or unchecks the whole day. Image
 * rows bind their item and route taps through groupListener, which is cast to
 * GroupsImageByAlbumFragment, so only that fragment may be assigned.
 */
package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemImageAndHeaderBinding;

import model.ImageLocal;

import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;

import adapter.BindingAdapters;

import app.nav.GroupImageToViewImageAction;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.ImageViewTypeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

public final class ImageAndHeaderAdapter extends ItemAdapter<ImageLocal> {

    public static final ItemDiffCallback<ImageLocal> DIFF_CALLBACK = new ItemDiffCallback<>(5);

    /**
     * Stays null until a caller sets it; every use checks for null first, so taps do nothing
     * without it.
     */
    public ImageGroupListener groupListener;

    public ImageAndHeaderAdapter(ItemDiffCallback<ImageLocal> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_and_header;
    }

    @Override
    public int getItemViewType(int position) {
        ImageLocal item = getItem(position);
        // A non-positive mediaStoreId marks a date header rather than a real image, and the same
        // test decides rows in the checkbox scans.
        if(item.mediaStoreId <= 0) {
            return ImageViewTypeEnum.HEADER.value;
        }
        return ImageViewTypeEnum.ITEM.value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<ItemImageAndHeaderBinding> viewHolder = (ItemViewHolder<ItemImageAndHeaderBinding>) holder;
        int viewType = getItemViewType(position);
        if(viewType != ImageViewTypeEnum.ITEM.value) {
            viewHolder.binding.itemLayout.setVisibility(View.GONE);
            viewHolder.binding.dateCheckBox.setVisibility(View.VISIBLE);
            // The header's own lastUpdatedAt carries the day it stands for, which the scan below
            // compares against.
            viewHolder.binding.dateText.setText(BindingAdapters.formatDate(getItem(position).lastUpdatedAt, "dd/MM/yyyy"));
            final long date = getItem(position).lastUpdatedAt;
            // the header is checked only when every item of its day is checked
            boolean dateChecked = true;
            // Scans forward from the header, for example a header at 3 with images at 4 and 5 of
            // the same day and 6 of the next day checks 4 and 5, then stops at 6.
            for (int i = position + 1; i < getItemCount(); i++) {
                ImageLocal item = getItem(i);
                if(!BindingAdapters.isSameDay(date, item.lastUpdatedAt)) {
                    break;
                }
                // Headers in the run are skipped by the mediaStoreId test, so only image rows can
                // clear the flag.
                if(item.mediaStoreId > 0 && !item.checked) {
                    dateChecked = false;
                    break;
                }
            }

            // The listener is removed before setChecked so that rebinding does not fire
            // ToggleCheckListener and recheck or uncheck the whole day.
            viewHolder.binding.dateCheckBox.setOnCheckedChangeListener(null);
            viewHolder.binding.dateCheckBox.setChecked(dateChecked);
            viewHolder.binding.dateCheckBox.setOnCheckedChangeListener(new ToggleCheckListener(0, this, viewHolder));
            return;
        }
        viewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
        viewHolder.binding.dateCheckBox.setVisibility(View.GONE);
        if (position >= 0 && position < getItemCount()) {
            ImageLocal item = getItem(position);
            viewHolder.binding.setItem(item);
            viewHolder.binding.actionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ImageAndHeaderAdapter.this.groupListener != null) {
                        ((GroupsImageByAlbumFragment) ImageAndHeaderAdapter.this.groupListener).navigateTo(new GroupImageToViewImageAction(item.path, LocationViewImageEnum.GROUP_BY_ALBUM));
                    }
                }
            });
            // Image row taps go to ImageItemClickListener with kind 1, while the action image
            // opens the image viewer.
            viewHolder.binding.itemLayout.setOnClickListener(new ImageItemClickListener(this, item, viewHolder, 1));
        }
    }
}
