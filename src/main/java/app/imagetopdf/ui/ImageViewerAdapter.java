/*
 * Shows one image per row or page from a list of ImageLocal, dropping entries whose path is empty
 * before they reach the differ.
 */
package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemImageViewerBinding;

import model.ImageLocal;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageViewerAdapter extends ItemAdapter<ImageLocal> {

    @Override
    public int getLayoutId() {
        return R.layout.item_image_viewer;
    }

    @Override
    public void submitList(List list) {
        // Filtering works on a new ArrayList, so the caller's list is left as it was.
        List<ImageLocal> filtered = new ArrayList<>(list);
        // items without an image path are not shown
        Iterator<ImageLocal> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().path.isEmpty()) {
                iterator.remove();
            }
        }
        // The filtered list, not the original, is what getItem and getItemCount see afterwards.
        differ.submitList(filtered, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<ItemImageViewerBinding> viewHolder = (ItemViewHolder<ItemImageViewerBinding>) holder;
        // Positions outside the current list leave the view as it was bound before.
        if (position >= 0 && position < getItemCount()) {
            viewHolder.binding.setImagePath(getItem(position).path);
        }
    }

}
