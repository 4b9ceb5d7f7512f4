package app.imagetopdf.ui;

import model.PdfFileItem;

public interface SelectionListener {
    void onSelectionToggled();
    void onItemSelectRequested(PdfFileItem item);
}
