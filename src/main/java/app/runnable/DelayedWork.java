package app.runnable;

import app.scanner.ScannerState;

/** Delayed app work: 24 ends a push wake's hold, 17 ends the scanner's busy time, 9 releases a camera provider. */
public class DelayedWork implements Runnable {
    public final int type;
    public final Object target;

    public DelayedWork(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Selector 24: a push wake's timeout ends its hold. Selector 17: the scanner's analysis
        // timeout ends, so the next frame is analyzed. Selector 9: on the main thread, the camera
        // provider's use cases are unbound.
        if (type == 24) {
            ((app.bridge.PushWakeHandler) target).finish();
        } else if (type == 9) {
            ((app.camera.CameraProvider) target).useCaseSet.clear();
        } else {
            ((ScannerState) target).busy = false;
        }
    }
}
