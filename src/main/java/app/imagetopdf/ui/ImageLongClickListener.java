/*
 * Starts a drag when an image row is long-pressed, by handing its holder to the adapter's
 * ImageListListener.
 */
package app.imagetopdf.ui;

import android.view.View;

import adapter.ItemViewHolder;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ItemViewHolder holder;
    public final BaseImageAdapter adapter;
    /**
     * Both values act the same way; 0 is set by the first row layout and 1 by the second.
     */
    public final int type;

    public ImageLongClickListener(BaseImageAdapter adapter, ItemViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // True is returned only when the listener was called, so with no listener the long press
        // is not consumed.
        boolean isListenerCalled = false;
        switch (type) {
            case 0:
                ImageListListener listener = this.adapter.listener;
                if (listener != null) {
                    listener.onStartDrag(this.holder);
                    isListenerCalled = true;
                }
                return isListenerCalled;
            default:
                ImageListListener adapterListener = this.adapter.listener;
                if (adapterListener != null) {
                    adapterListener.onStartDrag(this.holder);
                    isListenerCalled = true;
                }
                return isListenerCalled;
        }
    }
}
