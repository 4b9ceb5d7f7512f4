package model;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

import app.model.ImageSelectionListener;

/**
 * An image of the gallery: the row of table ImageLocal, plus the selection state the screens share.
 */
public class ImageLocal {
    public long mediaStoreId;
    public long lastUpdatedAt;
    public long createDate;
    public String path;
    public long width;
    public long height;
    public long fileSize;
    public String album;
    public String uriString;
    public int orientation;

    /**
     * checked and checkedData hold the same value; change both through setChecked so bound views
     * and listeners agree.
     */
    public boolean checked;
    // the row changed since the gallery list last showed it
    public boolean changed;
    public final ObservableField<Boolean> checkedData = new ObservableField<>(Boolean.FALSE);
    public final ArrayList<ImageSelectionListener> listeners = new ArrayList<>();

    public ImageLocal() {
    }

    public ImageLocal(long mediaStoreId, long lastUpdatedAt, long createDate, String path, long width, long height, long fileSize, String album, String uriString, int orientation) {
        this.mediaStoreId = mediaStoreId;
        this.lastUpdatedAt = lastUpdatedAt;
        this.createDate = createDate;
        this.path = path;
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
        this.album = album;
        this.uriString = uriString;
        this.orientation = orientation;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkedData.set(checked);
        // Iterates a copy, so a listener may add or remove listeners while being told.
        for (ImageSelectionListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(this);
        }
    }

    /** The image's file name. */
    public String getTitle() {
        // Only the last path segment; path must not be null.
        return new java.io.File(path).getName();
    }

    // one listener of each type: a new one replaces the old
    public void addListener(ImageSelectionListener listener) {
        // Walks backward so removing at i does not skip the entry after it.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).getType() == listener.getType()) {
                listeners.remove(i);
            }
        }
        listeners.add(listener);
    }
}
