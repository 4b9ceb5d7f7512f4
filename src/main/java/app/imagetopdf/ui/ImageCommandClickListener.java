/*
 * Sends a tap on the edit or remove control of the file-style image row to the adapter's
 * ImageListListener, doing nothing when no listener is set.
 */
package app.imagetopdf.ui;

import android.view.View;

import model.ImageLocal;
import adapter.ItemViewHolder;

public final class ImageCommandClickListener implements View.OnClickListener {
    /**
     * 0 means edit; any other value means delete.
     */
    public final int type;
    public final PdfImageAdapter adapter;
    public final ImageLocal item;

    /**
     * The holder is not kept; the item captured at bind time is what gets reported.
     */
    public ImageCommandClickListener(PdfImageAdapter adapter, ItemViewHolder holder, ImageLocal item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Read at click time, so a listener set after binding still gets the tap.
                ImageListListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemEditClick(item);
                    return;
                }
                return;
            default:
                ImageListListener imageListListener = adapter.listener;
                if (imageListListener != null) {
                    imageListListener.onItemDeleteClick(item);
                    return;
                }
        }
    }
}
