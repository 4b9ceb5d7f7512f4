package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import model.ImageItem;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBindingImpl;
import app.lorrolix.ItemAdapter;
import app.lorrolix.ItemDiffCallback;
import app.lorrolix.ItemViewHolder;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class GroupedImageAdapter extends ItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public final StringBuilder labelBuilder = new StringBuilder();
    public Loader listener;

    public GroupedImageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_group_image;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ImageItem imageItem = (ImageItem) getItem(position);
        labelBuilder.setLength(0);
        labelBuilder.append(imageItem.countPhotos).append(" ");
        if (imageItem.countPhotos > 1) {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photos));
        } else {
            labelBuilder.append(viewHolder.itemView.getContext().getString(R.string.photo));
        }
        ((ImageItemBinding) viewHolder.binding).countText.setText(labelBuilder.toString());
        ImageItemBindingImpl binding = (ImageItemBindingImpl) viewHolder.binding;
        binding.item = imageItem;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        ((ImageItemBinding) viewHolder.binding).itemLayout.setOnClickListener(new com.google.android.material.snackbar.a(3, this, imageItem));

    }
}
