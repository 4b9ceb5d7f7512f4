package app.model;

import model.PdfFileItem;

/**
 * Told when an image's selection changes; getType() tells the kinds apart (1: the row that shows it).
 */
public interface ImageSelectionListener {
    void onChanged(PdfFileItem item);

    int getType();
}
