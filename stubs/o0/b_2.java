// Stand-in for CameraX's camera control with zoom: only the members the app calls.
package o0;

public interface b_2 extends b0_2 {
    void f(float zoomRatio);
}
