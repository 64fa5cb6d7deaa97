// Stand-in for CameraX's Preview.SurfaceProvider: only the members the app calls.
package i0;

public interface j1_2 {
    void b(z1 request);
}
