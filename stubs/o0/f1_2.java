// Stand-in for CameraX's SurfaceOutput: only the members the app calls.
package o0;

public interface f1_2 {
}
