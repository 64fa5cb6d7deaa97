// Stand-in for CameraX's SurfaceRequest; the camera side implements `provideSurface`: only the members the app calls.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class SurfaceRequest {
    public final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Hands the surface to the camera; `onDone` runs on `executor` once the camera no longer uses it. */
    public abstract void provideSurface(Surface surface, Executor executor, Consumer<Object> onDone);
}
