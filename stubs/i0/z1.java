// Stand-in for CameraX's SurfaceRequest; the camera side implements `a`: only the members the app calls.
package i0;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class z1 {
    public final Size b;

    public z1(Size resolution) {
        b = resolution;
    }

    /** Hands the surface to the camera; `onDone` runs on `executor` once the camera no longer uses it. */
    public abstract void a(Surface surface, Executor executor, Consumer<Object> onDone);
}
