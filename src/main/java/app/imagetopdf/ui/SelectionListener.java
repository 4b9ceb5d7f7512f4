/*
 * Callbacks from selectable image rows: a check was toggled, or an item's action was asked for.
 */
package app.imagetopdf.ui;

import model.ImageLocal;

public interface SelectionListener {
    void onSelectionToggled();
    void onItemSelectRequested(ImageLocal item);
}
