// Stand-in for CameraX's SurfaceProcessor: only the members the app calls.
package androidx.camera.core;

public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput surfaceOutput);
}
