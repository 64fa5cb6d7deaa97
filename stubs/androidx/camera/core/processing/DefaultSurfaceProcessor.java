// Stand-in for CameraX's surface processor: only the members the app calls.
package androidx.camera.core.processing;

public abstract class DefaultSurfaceProcessor implements androidx.camera.core.SurfaceProcessor {
    public final Object lock = new Object();
    /** Outputs received, counted under `lock`. */
    public int outputCount;
}
