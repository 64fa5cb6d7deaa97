// Stand-in for CameraX's ImageInfo: only the members the app calls.
package i0;

public interface w0_2 {
    /** Rotation in degrees. */
    int d();
}
