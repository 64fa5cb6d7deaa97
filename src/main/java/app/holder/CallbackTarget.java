package app.holder;

import io.flutter.view.TextureRegistry;

/** Holds `target` for a callback; as a surface callback (selector 13) the request keeps its surface. */
public class CallbackTarget implements TextureRegistry.SurfaceProducer.Callback {
    public final int type;
    public final Object target;

    public CallbackTarget(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSurfaceAvailable() {
    }

    @Override
    public void onSurfaceCleanup() {
    }
}
