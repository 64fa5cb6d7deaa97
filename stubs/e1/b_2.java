// Stand-in for CameraX's Camera: only the members the app calls.
package e1;

public interface b_2 {
    o0.b0_2 e();
}
