package app.imagetopdf.ui;

/**
 * The screen an AspectRatioAdapter sets the crop ratio of (CropImageFragment).
 */
public interface CropImageCallbacks {
}
