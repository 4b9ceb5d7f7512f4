/*
 * Handles taps on a selectable image row. Type 0 toggles the item's check, refreshes the row only
 * when no row-bound listener will, and tells the SelectionListener. Any other type asks the
 * listener to act on the tapped item.
 */
package app.imagetopdf.ui;

import android.view.View;

import app.model.ImageSelectionListener;
import model.ImageLocal;
import adapter.ItemViewHolder;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * 0 is the tap on the row; any other value is the tap on its action view.
     */
    public final int type;
    public final ImageAdapter adapter;
    public final ItemViewHolder holder;

    public SelectionClickListener(ImageAdapter adapter, ItemViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int position = holder.getBindingAdapterPosition();
                // The position is checked first, so a row that has already been removed is not
                // toggled.
                if (position >= 0 && position < adapter.getItemCount()) {
                    ImageLocal item = (ImageLocal) adapter.getItem(position);
                    item.setChecked(!item.checked);
                    ArrayList<ImageSelectionListener> listeners = item.listeners;
                    // A type 1 listener updates the bound row itself; otherwise the row is refreshed here.
                    boolean hasRowListener = false;
                    // Scans the listeners from the last to the first; the first one of type 1 ends
                    // the scan.
                    for (int size = listeners.size() - 1; size >= 0; size--) {
                        if (listeners.get(size).getType() == 1) {
                            hasRowListener = true;
                            break;
                        }
                    }
                    if (!hasRowListener) {
                        // Without a row listener, nothing else would redraw the check mark, so the
                        // row is rebound here.
                        adapter.notifyItemChanged(position);
                    }
                }
                // The listener is told of the toggle even when the position was invalid and
                // nothing changed.
                SelectionListener selectionListener = adapter.listener;
                if (selectionListener != null) {
                    selectionListener.onSelectionToggled();
                    return;
                }
                return;
            default:
                if (adapter.listener != null) {
                    int clickedPosition = holder.getBindingAdapterPosition();
                    // The item is looked up at the current position, and only while that position
                    // is valid.
                    if (clickedPosition >= 0 && clickedPosition < adapter.getItemCount()) {
                        adapter.listener.onItemSelectRequested((ImageLocal) adapter.getItem(clickedPosition));
                    }
                }
        }
    }
}
