/*
 * Releases a Surface once the surface request reports its result; the result value is ignored, and
 * target must be a Surface.
 */
package app.scanner;

import android.view.Surface;
import java.util.function.Consumer;

/** Surface-request result callback: selector 1 releases the surface. */
public class SurfaceReleaser implements Consumer<Object> {
    public final int type;
    public final Object target;

    public SurfaceReleaser(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        ((Surface) target).release();
    }
}
