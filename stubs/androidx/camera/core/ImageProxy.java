// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core), which no registry here serves:
// a captured frame handed to ImageCapture.OnImageCapturedCallback.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();

    ImageInfo getImageInfo();

    // The frame as an ARGB_8888 bitmap, as the sensor delivered it (not yet turned upright).
    Bitmap toBitmap();
}
