// Stand-in for CameraX's SurfaceOutput: only the members the app calls.
package androidx.camera.core;

public interface SurfaceOutput {
}
