package h2;

import io.flutter.view.TextureRegistry;

/** Holds `X` for a callback; as a surface callback (selector 13) the request keeps its surface. */
public class a_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final int W;
    public final Object X;

    public a_2(int type, Object target) {
        W = type;
        X = target;
    }

    @Override
    public void onSurfaceAvailable() {
    }

    @Override
    public void onSurfaceCleanup() {
    }
}
