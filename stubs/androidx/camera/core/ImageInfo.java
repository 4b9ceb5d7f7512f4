// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core), which no registry here serves:
// the metadata of a captured frame.
package androidx.camera.core;

public interface ImageInfo {

    // How far the frame must be turned clockwise to stand upright.
    int getRotationDegrees();
}
