// Stand-in for CameraX's CameraInternal: only the members the app calls.
package androidx.camera.core.impl;

import app.futures.ListenerFuture;

public interface CameraInternal {
    ListenerFuture release();
}
