// Stand-in for CameraX's CameraInfoUnavailableException (androidx.camera:camera-core), which no registry
// here serves: thrown when the device's camera information cannot be read.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {

    public CameraInfoUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
