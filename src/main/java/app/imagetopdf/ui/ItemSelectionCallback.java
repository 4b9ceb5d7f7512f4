/*
 * Keeps a bound image row's check mark in step with its item, by reading the item at the holder's
 * current position whenever the item reports a change.
 */
package app.imagetopdf.ui;

import app.binding.SelectableItemBinding;
import app.model.ImageSelectionListener;
import model.ImageLocal;
import adapter.ItemViewHolder;

public final class ItemSelectionCallback implements ImageSelectionListener {

    public final ImageAdapter adapter;
    public final ItemViewHolder holder;

    public ItemSelectionCallback(ImageAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onChanged(ImageLocal item) {
        try {
            // The current position is used, not the item passed in, so a holder that has been
            // rebound shows its new item's state.
            int position = holder.getBindingAdapterPosition();
            // A holder that is no longer in the list, at -1 or past the end, is ignored.
            if (position < 0 || position >= adapter.getItemCount()) {
                return;
            }
            ((SelectableItemBinding) holder.binding).setCheckedValue(((ImageLocal) adapter.getItem(position)).checked);
        } catch (Exception ignored) {
        }
    }

    // Type 1 marks a listener that keeps the bound row up to date.
    @Override
    public final int getType() {
        return 1;
    }
}
