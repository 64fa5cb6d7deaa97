// Stand-in for CameraX's CameraX instance: only the members the app calls.
package i0;

import java.util.concurrent.Executor;

public class w_2 {
    /** Work stopped first on shutdown. */
    public interface Stopper {
        void f();
    }

    /** A lazily created value: `a` tells whether it exists yet. */
    public interface LazyValue {
        boolean a();

        Object getValue();
    }

    public final o0.m0_2 a;
    public final Executor d;
    public final Stopper n;
    public final LazyValue o;

    public w_2(o0.m0_2 repository, Executor executor, Stopper stopper, LazyValue rotation) {
        a = repository;
        d = executor;
        n = stopper;
        o = rotation;
    }
}
