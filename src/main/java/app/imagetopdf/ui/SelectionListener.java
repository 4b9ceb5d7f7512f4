package app.imagetopdf.ui;

import app.model.PdfFileItem;

public interface SelectionListener {
    void onSelectionToggled();
    void onItemSelectRequested(PdfFileItem item);
}
