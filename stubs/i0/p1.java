// Stand-in for CameraX's rotation provider: only the members the app calls.
package i0;

import android.view.OrientationEventListener;
import java.util.HashMap;
import java.util.Map;

public class p1 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map<Object, Object> c = new HashMap<>();
    public int d = -1;

    public p1(OrientationEventListener listener) {
        b = listener;
    }
}
