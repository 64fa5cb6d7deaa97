// Stand-in for CameraX's CameraControl: only the members the app calls.
package androidx.camera.core;

public interface CameraControl {
}
