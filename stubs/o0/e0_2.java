// Stand-in for CameraX's CameraInternal: only the members the app calls.
package o0;

public interface e0_2 {
    s5.a_2 release();
}
