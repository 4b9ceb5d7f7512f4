package app.imagetopdf.ui;

/**
 * The image viewer (ViewImageFragment), which hosts the thumbnail strip of ViewImageAdapter.
 */
public interface ViewImageListener {
}
