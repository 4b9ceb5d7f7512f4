package app.model;

import model.ImageLocal;

/**
 * Told when an image's selection changes; getType() tells the kinds apart (1: the row that shows it).
 */
public interface ImageSelectionListener {
    /**
     * Receives the changed image itself, not its position.
     */
    void onChanged(ImageLocal item);

    int getType();
}
