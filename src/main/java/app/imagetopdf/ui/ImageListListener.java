package app.imagetopdf.ui;

import androidx.recyclerview.widget.RecyclerView;

import model.PdfFileItem;

public interface ImageListListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
    void onItemEditClick(PdfFileItem item);
    void onItemDeleteClick(PdfFileItem item);
    void onAddImageClick();
    void onPositionChanged(int newPosition);
}
