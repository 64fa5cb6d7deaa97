package androidx.lifecycle;

/** Delayed app work: 24 ends a push wake's hold, 17 ends the scanner's busy time, 9 releases a camera provider. */
public class f0_2 implements Runnable {
    public final int W;
    public final Object X;

    public f0_2(int type, Object target) {
        W = type;
        X = target;
    }

    @Override
    public void run() {
        // Selector 24: a push wake's timeout ends its hold. Selector 17: the scanner's analysis
        // timeout ends, so the next frame is analyzed. Selector 9: on the main thread, the camera
        // provider's use cases are unbound.
        if (W == 24) {
            ((app.bridge.PushWakeHandler) X).finish();
        } else if (W == 9) {
            ((app.camera.CameraProvider) X).useCaseSet.clear();
        } else {
            ((app.scanner.ScannerState) X).busy = false;
        }
    }
}
