// Stand-in for CameraX's surface processor: only the members the app calls.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceProcessor;

public abstract class DefaultSurfaceProcessor implements SurfaceProcessor {
    public final Object lock = new Object();
    /** Outputs received, counted under `lock`. */
    public int outputCount;
}
