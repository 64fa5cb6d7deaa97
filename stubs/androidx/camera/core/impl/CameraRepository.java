// Stand-in for CameraX's camera repository: only the members the app calls.
package androidx.camera.core.impl;

import app.futures.Completer;
import app.futures.ListenerFuture;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraRepository {
    public final Object camerasLock = new Object();
    /** Cameras by id. */
    public final Map<String, CameraInternal> cameras = new LinkedHashMap<>();
    /** Cameras still releasing. */
    public final Set<CameraInternal> releasingCameras = new HashSet<>();
    /** The pending deinit future, and its completer. */
    public ListenerFuture deinitFuture;
    public Completer deinitCompleter;
}
