// Stand-in for CameraX's surface processor: only the members the app calls.
package i0;

public abstract class g1_2 implements o0.e1_2 {
    public final Object W = new Object();
    /** Outputs received, counted under `W`. */
    public int Y;
}
