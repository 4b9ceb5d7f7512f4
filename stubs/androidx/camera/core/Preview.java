// Stand-in for CameraX's Preview (androidx.camera:camera-core), which no registry here serves: the
// viewfinder use case. There is no camera stream here, so it never asks its surface provider for a
// surface; it only keeps the provider it is given.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    // Stands in for Preview.SurfaceProvider: what a preview draws its frames into (PreviewView's).
    public interface SurfaceProvider {
    }

    public static final class Builder {

        // No preview frame is ever produced here, so its size is not kept.
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
