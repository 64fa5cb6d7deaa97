// Stand-in for CameraX's CameraX instance: only the members the app calls.
package androidx.camera.core;

import android.content.Context;
import android.view.OrientationEventListener;
import androidx.camera.core.impl.CameraDevice;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.view.RotationProvider;
import java.util.concurrent.Executor;
import kotlin.Lazy;

public class CameraX {
    /** Work stopped first on shutdown. */
    public interface Stopper {
        void stop();
    }

    public final CameraRepository repository;
    public final Executor executor;
    public final Stopper stopper;
    public final Lazy rotationProvider;

    public CameraX(CameraRepository repository, Executor executor, Stopper stopper, Lazy rotationProvider) {
        this.repository = repository;
        this.executor = executor;
        this.stopper = stopper;
        this.rotationProvider = rotationProvider;
    }

    /** CameraX started on this phone, with its one back camera "0" in the repository. */
    public static CameraX open(Context context) {
        CameraRepository repository = new CameraRepository();
        CameraDevice camera = new CameraDevice();
        // The repository always holds exactly one camera, keyed "0", whatever the phone has; real
        // CameraX builds its repository from the cameras the device reports.
        repository.cameras.put("0", camera);
        RotationProvider[] rotation = new RotationProvider[1];
        return new CameraX(repository, Runnable::run, camera::stop, new Lazy() {
            @Override
            public boolean isInitialized() {
                return rotation[0] != null;
            }

            @Override
            public Object getValue() {
                if (rotation[0] == null) {
                    rotation[0] = new RotationProvider(new OrientationEventListener(context) {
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
