// Stand-in for CameraX's CameraInternal: only the members the app calls.
package o0;

public interface e0_2 {
    app.futures.ListenerFuture release();
}
