// Stand-in for CameraX's Camera: only the members the app calls.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
