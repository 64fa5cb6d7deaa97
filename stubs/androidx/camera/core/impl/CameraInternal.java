// Stand-in for CameraX's CameraInternal: only the members the app calls.
package androidx.camera.core.impl;

public interface CameraInternal {
    app.futures.ListenerFuture release();
}
