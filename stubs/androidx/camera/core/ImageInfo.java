// Stand-in for CameraX's ImageInfo: only the members the app calls.
package androidx.camera.core;

public interface ImageInfo {
    /** Rotation in degrees. */
    int getRotationDegrees();
}
