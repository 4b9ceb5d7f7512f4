/*
 * Callbacks that the image-list rows of BaseImageAdapter raise for dragging, editing, deleting,
 * adding and tapping.
 */
package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import model.ImageLocal;

public interface ImageListListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
    void onItemEditClick(ImageLocal item);
    void onItemDeleteClick(ImageLocal item);
    void onAddImageClick();
    /**
     * Receives the adapter position read at tap time.
     */
    void onPositionChanged(int newPosition);
}
