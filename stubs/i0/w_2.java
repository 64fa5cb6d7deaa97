// Stand-in for CameraX's CameraX instance: only the members the app calls.
package i0;

import android.content.Context;
import android.view.OrientationEventListener;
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

    /** CameraX started on this phone, with its one back camera "0" in the repository. */
    public static w_2 open(Context context) {
        o0.m0_2 repository = new o0.m0_2();
        o0.CameraDevice camera = new o0.CameraDevice();
        repository.b.put("0", camera);
        p1[] rotation = new p1[1];
        return new w_2(repository, Runnable::run, camera::stop, new LazyValue() {
            @Override
            public boolean a() {
                return rotation[0] != null;
            }

            @Override
            public Object getValue() {
                if (rotation[0] == null) {
                    rotation[0] = new p1(new OrientationEventListener(context) {
                        @Override
                        public void onOrientationChanged(int orientation) {
                        }
                    });
                }
                return rotation[0];
            }
        });
    }
}
