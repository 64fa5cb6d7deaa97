package app.camera;

import app.futures.Completer;

/** Selector 16: after the deinit future, completes the shutdown completer with null. */
public class ShutdownCompleteTask implements Runnable {
    public final int type;
    public final Object cameraX;
    public final Object completer;

    public ShutdownCompleteTask(int type, Object cameraX, Object completer) {
        this.type = type;
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public void run() {
        ((Completer) completer).set(null);
    }
}
