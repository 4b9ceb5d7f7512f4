/*
 * Shows selectable images, each bound with a check state that follows the item. Every bind
 * registers an ItemSelectionCallback on the item, so later setChecked calls update the row
 * directly. selectAll hands the work to a single background thread, and areAllSelected checks the
 * current items.
 */
package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemImageBindingImpl;
import app.binding.SelectableItemBinding;
import model.ImageLocal;
import adapter.ItemAdapter;
import adapter.ItemDiffCallback;
import adapter.ItemViewHolder;
import app.tasks.SelectAllTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageAdapter extends ItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);
    /**
     * A single thread, so selectAll requests run one at a time in the order they were made.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SelectionListener listener;

    public ImageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_image;
    }

    public final boolean areAllSelected() {
        // An empty list counts as not all selected; otherwise the first unchecked item ends the
        // scan with false.
        boolean isAllSelected = !this.items.isEmpty();
        for (ImageLocal item : (ArrayList<ImageLocal>) this.items) {
            if (!item.checked) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    public final void selectAll(boolean isSelected) {
        // The change runs on the executor, not the calling thread.
        executor.execute(new SelectAllTask(3, this, isSelected));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ImageLocal item = (ImageLocal) getItem(position);
        // The callback ties the item to this holder, so a later change to the item refreshes this
        // row's check mark.
        item.addListener(new ItemSelectionCallback(this, viewHolder));
        ItemImageBindingImpl binding = (ItemImageBindingImpl) viewHolder.binding;
        binding.item = item;
        synchronized (binding) {
            // Sets the dirty bit for the item, then asks for a rebind.
            binding.mDirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        ((SelectableItemBinding) viewHolder.binding).setCheckedValue(item.checked);
        ((SelectableItemBinding) viewHolder.binding).executePendingBindings();
        ((SelectableItemBinding) viewHolder.binding).rootLayout.setOnClickListener(new SelectionClickListener(this, viewHolder, 0));
        ((SelectableItemBinding) viewHolder.binding).actionView.setOnClickListener(new SelectionClickListener(this, viewHolder, 1));
        // The item's changed flag is reset once its row shows the current state.
        item.changed = false;
    }
}
