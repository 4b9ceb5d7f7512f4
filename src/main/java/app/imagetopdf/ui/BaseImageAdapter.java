/*
 * Backs the list of images that go into a PDF, with one extra trailing row, view type 2, for
 * adding an image. Image rows pass edit, remove, tap, long press and drag-handle touch on to the
 * ImageListListener through small listener classes, and moveItem reorders the backing list during
 * drags. Binding casts this to PdfImageAdapter and reads its mode to choose between two row
 * layouts, so every subclass used here must be a PdfImageAdapter. setListener should run before
 * rows are used, because the tap lambdas call the listener directly.
 */
package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileItemBase;
import app.binding.ItemImageInPdfBinding;
import app.binding.ItemImageInPdfBindingImpl;
import util.FileNameValidator;
import adapter.BindingAdapters;
import model.ImageLocal;
import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;

public abstract class BaseImageAdapter extends ItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);
    /**
     * Set through setListener; every row callback is delivered here.
     */
    public ImageListListener listener;

    public BaseImageAdapter(ItemDiffCallback callback) {
        super(callback);
    }

    public final void setListener(ImageListListener listener) {
        this.listener = listener;
    }

    @Override
    public final void submitList(List list) {
        // Keeps its own copy in items so moveItem can reorder it, and hands that same copy to the
        // differ.
        items = new ArrayList<>(list);
        differ.submitList(items, null);
    }

    public final void moveItem(int from, int to) {
        // A drop onto the trailing add row is refused so it stays last; with 3 images getItemCount
        // is 4, so a move to 3 is ignored.
        if (getItemViewType(to) == 2) {
            return;
        }
        FileNameValidator.move(from, to, items);
        // Tells RecyclerView about the same move, so the row animates without the whole list being
        // rebound.
        notifyItemMoved(from, to);
    }

    // One extra row at the end for the add-image item.
    @Override
    public final int getItemCount() {
        // An empty list still shows exactly one row, the add row, and the last position never maps
        // to an image.
        return super.getItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        int type = 1;
        // Only the last position is type 2; all positions before it are images, type 1.
        if (position == getItemCount() - 1) {
            type = 2;
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Positions outside the counted range, the add row included, are skipped.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        switch (getItemViewType(position)) {
            case 1:
                // getItem is only reached for type 1, because the trailing add row has no backing
                // item.
                ImageLocal item = (ImageLocal) getItem(position);
                // Mode 0 uses the ItemImageInPdf layout with its own action views; any other mode
                // uses the FileItemBase layout.
                switch (((PdfImageAdapter) this).mode) {
                    case 0:
                        ItemImageInPdfBindingImpl binding = (ItemImageInPdfBindingImpl) viewHolder.binding;
                        binding.image = item;
                        synchronized (binding) {
                            binding.mDirtyFlags |= 1L;
                        }
                        binding.notifyPropertyChanged(2);
                        binding.requestRebind();
                        ((ItemImageInPdfBinding) viewHolder.binding).actionEdit.setOnClickListener(new ImageActionClickListener((PdfImageAdapter) this, viewHolder, item, 0));
                        ((ItemImageInPdfBinding) viewHolder.binding).actionRemove.setOnClickListener(new ImageActionClickListener((PdfImageAdapter) this, viewHolder, item, 1));
                        // The position is read at tap time, so the listener gets the row's current
                        // place after any drag.
                        viewHolder.itemView.setOnClickListener(v -> listener.onPositionChanged(viewHolder.getBindingAdapterPosition()));
                        viewHolder.itemView.setOnLongClickListener(new ImageLongClickListener(this, viewHolder, 0));
                        ((ItemImageInPdfBinding) viewHolder.binding).actionMove.setOnTouchListener(new ImageTouchListener(this, viewHolder, 0));
                        ((ItemImageInPdfBinding) viewHolder.binding).layoutImage.setVisibility(View.VISIBLE);
                        ((ItemImageInPdfBinding) viewHolder.binding).layoutAddImage.setVisibility(View.GONE);
                        break;
                    default:
                        ((FileItemBase) viewHolder.binding).setFile(item);
                        ((FileItemBase) viewHolder.binding).actionEditImage.setOnClickListener(new ImageCommandClickListener((PdfImageAdapter) this, viewHolder, item, 0));
                        ((FileItemBase) viewHolder.binding).actionRemoveImage.setOnClickListener(new ImageCommandClickListener((PdfImageAdapter) this, viewHolder, item, 1));
                        viewHolder.itemView.setOnClickListener(v -> listener.onPositionChanged(viewHolder.getBindingAdapterPosition()));
                        viewHolder.itemView.setOnLongClickListener(new ImageLongClickListener(this, viewHolder, 1));
                        ((FileItemBase) viewHolder.binding).actionMoveImage.setOnTouchListener(new ImageTouchListener(this, viewHolder, 1));
                        ((FileItemBase) viewHolder.binding).fileName.setText(item.getTitle());
                        // The cover is loaded from the image's file path.
                        BindingAdapters.loadImage(((FileItemBase) viewHolder.binding).cover, item.path);
                        break;
                }
                return;
            case 2:
                switch (((PdfImageAdapter) this).mode) {
                    case 0:
                        ((ItemImageInPdfBinding) viewHolder.binding).layoutImage.setVisibility(View.GONE);
                        ((ItemImageInPdfBinding) viewHolder.binding).layoutAddImage.setVisibility(View.VISIBLE);
                        ((ItemImageInPdfBinding) viewHolder.binding).layoutAddImage.setOnClickListener(v -> listener.onAddImageClick());
                        // A holder recycled from an image row would still carry its tap and
                        // long-press handlers, so they are cleared here.
                        viewHolder.itemView.setOnClickListener(null);
                        viewHolder.itemView.setOnLongClickListener(null);
                        break;
                    default:
                        ((FileItemBase) viewHolder.binding).setFile(null);
                        ((FileItemBase) viewHolder.binding).cover.setImageResource(R.drawable.icon_add_image);
                        ((FileItemBase) viewHolder.binding).fileName.setText(R.string.add_image);
                        viewHolder.itemView.setOnClickListener(v -> listener.onAddImageClick());
                        viewHolder.itemView.setOnLongClickListener(null);
                        break;
                }
        }
    }
}
