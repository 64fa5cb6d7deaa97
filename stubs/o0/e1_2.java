// Stand-in for CameraX's SurfaceProcessor: only the members the app calls.
package o0;

public interface e1_2 {
    void e(f1_2 surfaceOutput);
}
