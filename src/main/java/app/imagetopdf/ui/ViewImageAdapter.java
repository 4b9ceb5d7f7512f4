/*
 * Shows the images in a strip, each with a remove control. A tap on remove goes through
 * ImageItemClickListener with type 0, which removes the image from the view model and resubmits
 * the strip without it.
 */
package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RemovableItemBase;
import app.binding.RemovableItemBinding;
import model.ImageLocal;
import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ViewImageAdapter extends ItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    /**
     * Must be a ViewImageFragment, because ImageItemClickListener casts it to reach the view
     * model.
     */
    public final ViewImageListener listener;

    public ViewImageAdapter(ViewImageListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_image_in_view_image;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ImageLocal item = (ImageLocal) getItem(position);
        // Only the image's path is bound to the row.
        String imagePath = item.path;
        RemovableItemBase binding = (RemovableItemBase) viewHolder.binding;
        binding.mImagePath = imagePath;
        // The path is flagged as dirty under the binding's lock, and then a rebind is requested,
        // so it is drawn on the binding's next pass.
        synchronized (binding) {
            ((RemovableItemBinding) binding).dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(3);
        binding.requestRebind();
        ((RemovableItemBinding) viewHolder.binding).actionRemove.setOnClickListener(new ImageItemClickListener(this, item, viewHolder, 0));
    }
}
