// Stand-in for CameraX's Camera (androidx.camera:camera-core), which no registry here serves:
// the camera that use cases are bound to.
package androidx.camera.core;

public interface Camera {

    CameraInfo getCameraInfo();
}
