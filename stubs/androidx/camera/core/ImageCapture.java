// Stand-in for CameraX's ImageCapture (androidx.camera:camera-core), which no registry here serves:
// the still-capture use case. There is no image sensor here: a capture hands the callback a blank
// frame of the configured size, laid out as the bound camera's sensor delivers it (turned by the
// sensor's rotation, which the frame's ImageInfo reports so that turning it back gives the target size).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;

    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final int ERROR_INVALID_CAMERA = 4;

    // CameraX's smallest guaranteed output size (VGA), used when no target resolution is set
    private static final Size DEFAULT_RESOLUTION = new Size(640, 480);

    private final Size targetResolution;
    private int flashMode = FLASH_MODE_OFF;

    ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setFlashMode(int flashMode) {
        if (flashMode != FLASH_MODE_AUTO && flashMode != FLASH_MODE_ON && flashMode != FLASH_MODE_OFF) {
            throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
        }
        synchronized (this) {
            this.flashMode = flashMode;
        }
    }

    public int getFlashMode() {
        synchronized (this) {
            return flashMode;
        }
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Camera camera = getCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        int rotationDegrees = camera.getCameraInfo().getSensorRotationDegrees();
        Size upright = targetResolution != null ? targetResolution : DEFAULT_RESOLUTION;
        boolean turned = rotationDegrees % 180 != 0;
        int width = turned ? upright.getHeight() : upright.getWidth();
        int height = turned ? upright.getWidth() : upright.getHeight();
        executor.execute(() -> callback.onCaptureSuccess(new Frame(width, height, rotationDegrees)));
    }

    // Stands in for ImageCapture.OnImageCapturedCallback: receives the captured frame or the error.
    public abstract static class OnImageCapturedCallback {

        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private Size targetResolution;

        // Every mode yields the same blank frame here, so the mode is not kept.
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }

    // The captured frame: blank pixels of the sensor's layout.
    private static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final int rotationDegrees;
        private boolean closed;

        Frame(int width, int height, int rotationDegrees) {
            this.width = width;
            this.height = height;
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public synchronized void close() {
            closed = true;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }

        @Override
        public synchronized Bitmap toBitmap() {
            if (closed) {
                throw new IllegalStateException("Image is already closed");
            }
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
