// Stand-in for CameraX's CameraXConfig (androidx.camera:camera-core), which no registry here serves:
// the configuration an Application hands CameraX through CameraXConfig.Provider. The stand-in has a
// single camera implementation (the device's cameras as Camera2 reports them), so it carries nothing.
package androidx.camera.core;

public final class CameraXConfig {

    CameraXConfig() {
    }

    // Stands in for CameraXConfig.Provider: implemented by the Application to configure CameraX.
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {

        public CameraXConfig build() {
            return new CameraXConfig();
        }
    }
}
