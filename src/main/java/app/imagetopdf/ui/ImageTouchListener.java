/*
 * Starts a drag as soon as the move handle of an image row is pressed down, by handing its holder
 * to the adapter's ImageListListener.
 */
package app.imagetopdf.ui;

import android.view.MotionEvent;
import android.view.View;

import adapter.ItemViewHolder;

public final class ImageTouchListener implements View.OnTouchListener {
    public final ItemViewHolder holder;
    public final BaseImageAdapter adapter;
    /**
     * Both values act the same way; 0 is set by the first row layout and 1 by the second.
     */
    public final int type;

    public ImageTouchListener(BaseImageAdapter adapter, ItemViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean isListenerCalled = false;
        switch (type) {
            case 0:
                ImageListListener listener = this.adapter.listener;
                // Only ACTION_DOWN starts the drag; moves and releases return false and are not
                // consumed here.
                if (listener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    listener.onStartDrag(this.holder);
                    // Returning true consumes the down event, so the handle does not also fire a
                    // click.
                    isListenerCalled = true;
                }
                return isListenerCalled;
            default:
                ImageListListener adapterListener = this.adapter.listener;
                if (adapterListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    adapterListener.onStartDrag(this.holder);
                    isListenerCalled = true;
                }
                return isListenerCalled;
        }
    }
}
