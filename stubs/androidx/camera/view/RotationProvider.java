// Stand-in for CameraX's rotation provider: only the members the app calls.
package androidx.camera.view;

import android.view.OrientationEventListener;
import java.util.HashMap;
import java.util.Map;

public class RotationProvider {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final Map<Object, Object> listeners = new HashMap<>();
    public int rotation = -1;

    public RotationProvider(OrientationEventListener listener) {
        orientationListener = listener;
    }
}
