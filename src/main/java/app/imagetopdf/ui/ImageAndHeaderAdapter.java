package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfItemBinding;

import model.PdfFileItem;

import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;

import adapter.BindingAdapters;

import app.nav.GroupImageToViewImageAction;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.ImageViewTypeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;

public final class ImageAndHeaderAdapter extends ItemAdapter<PdfFileItem> {

    public static final ItemDiffCallback<PdfFileItem> DIFF_CALLBACK = new ItemDiffCallback<>(5);

    public ImageGroupListener groupListener;

    public ImageAndHeaderAdapter(ItemDiffCallback<PdfFileItem> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_and_header;
    }

    @Override
    public int getItemViewType(int position) {
        PdfFileItem item = getItem(position);
        if(item.mediaStoreId <= 0) {
            return ImageViewTypeEnum.HEADER.value;
        }
        return ImageViewTypeEnum.ITEM.value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<PdfItemBinding> h = (ItemViewHolder<PdfItemBinding>) holder;
        int viewType = getItemViewType(position);
        if(viewType != ImageViewTypeEnum.ITEM.value) {
            h.binding.itemLayout.setVisibility(View.GONE);
            h.binding.dateCheckBox.setVisibility(View.VISIBLE);
            h.binding.dateText.setText(BindingAdapters.formatDate(getItem(position).lastUpdatedAt, "dd/MM/yyyy"));
            final long date = getItem(position).lastUpdatedAt;
            // the header is checked only when every item of its day is checked
            boolean dateChecked = true;
            for (int i = position + 1; i < getItemCount(); i++) {
                PdfFileItem item = getItem(i);
                if(!BindingAdapters.isSameDay(date, item.lastUpdatedAt)) {
                    break;
                }
                if(item.mediaStoreId > 0 && !item.checked) {
                    dateChecked = false;
                    break;
                }
            }

            h.binding.dateCheckBox.setOnCheckedChangeListener(null);
            h.binding.dateCheckBox.setChecked(dateChecked);
            h.binding.dateCheckBox.setOnCheckedChangeListener(new ToggleCheckListener(0, this, h));
            return;
        }
        h.binding.itemLayout.setVisibility(View.VISIBLE);
        h.binding.dateCheckBox.setVisibility(View.GONE);
        if (position >= 0 && position < getItemCount()) {
            PdfFileItem item = getItem(position);
            h.binding.setItem(item);
            h.binding.actionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ImageAndHeaderAdapter.this.groupListener != null) {
                        ((GroupsImageByAlbumFragment) ImageAndHeaderAdapter.this.groupListener).navigateTo(new GroupImageToViewImageAction(item.path, LocationViewImageEnum.GROUP_BY_ALBUM));
                    }
                }
            });
            h.binding.itemLayout.setOnClickListener(new ImageItemClickListener(this, item, h, 1));
        }
    }
}
