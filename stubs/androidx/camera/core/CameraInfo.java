// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core), which no registry here serves:
// what is known of a bound camera.
package androidx.camera.core;

public interface CameraInfo {

    // How far the sensor's image is turned from the device's natural orientation.
    int getSensorRotationDegrees();
}
