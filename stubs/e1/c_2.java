// Stand-in for a CameraX function: only the members the app calls.
package e1;

public interface c_2 {
    Object g(Object value);
}
