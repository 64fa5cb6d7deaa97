// Stand-in for CameraX's CameraControl: only the members the app calls.
package o0;

public interface b0_2 {
}
