// Stand-in for CameraX's camera repository: only the members the app calls.
package o0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class m0_2 {
    public final Object a = new Object();
    /** Cameras by id. */
    public final Map<String, e0_2> b = new LinkedHashMap<>();
    /** Cameras still releasing. */
    public final Set<e0_2> c = new HashSet<>();
    /** The pending deinit future, and its completer. */
    public app.futures.ListenerFuture d;
    public app.futures.Completer e;
}
