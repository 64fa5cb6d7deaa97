// Stand-in for CameraX's Preview.SurfaceProvider: only the members the app calls.
package androidx.camera.core;

public final class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
