package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.imagetopdf.ui.ImageAdapter;
import model.ImageLocal;

/**
 * The image list's background jobs: 3 checks or unchecks every image of an ImageAdapter, then refreshes it and tells
 * its listener on the main thread.
 */
public final class SelectAllTask implements Runnable {
    public final int kind;
    public final ImageAdapter adapter;
    public final boolean checked;

    public SelectAllTask(int kind, ImageAdapter adapter, boolean checked) {
        this.kind = kind;
        this.adapter = adapter;
        this.checked = checked;
    }

    @Override
    public final void run() {
        // Loops over a snapshot of the list, not over adapter.items itself.
        for (ImageLocal item : new ArrayList<ImageLocal>(adapter.items)) {
            item.setChecked(checked);
        }
        // This runs off the main thread, so the refresh and the listener call are posted to the
        // main looper. The listener may be null.
        new Handler(Looper.getMainLooper()).post(() -> {
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onSelectionToggled();
            }
        });
    }
}
