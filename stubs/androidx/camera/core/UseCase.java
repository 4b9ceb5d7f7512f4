// Stand-in for CameraX's UseCase (androidx.camera:camera-core), which no registry here serves:
// the base of Preview and ImageCapture; it knows the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    // Called by the camera provider when the use case is bound to a lifecycle.
    public final void bindToCamera(Camera camera) {
        this.camera = camera;
    }

    // Called by the camera provider when the use case is unbound.
    public final void unbindFromCamera() {
        this.camera = null;
    }

    // The bound camera, or null while unbound.
    public final Camera getCamera() {
        return camera;
    }
}
