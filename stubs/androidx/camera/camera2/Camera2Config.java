// Stand-in for CameraX's Camera2Config (androidx.camera:camera-camera2), which no registry here serves:
// the CameraXConfig that runs CameraX on the Camera2 API.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().build();
    }
}
