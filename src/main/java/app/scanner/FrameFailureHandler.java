/*
 * Handles a failed barcode task for one frame. It releases the frame first and then reports a
 * message to the scanner's error callback.
 */
package app.scanner;

import androidx.camera.core.ForwardingImageProxy;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** Failure handler for one frame: releases it and reports the message. */
public class FrameFailureHandler implements OnFailureListener {
    public final ScannerState scanner;
    public final AtomicBoolean closed;
    public final Ref.ObjectRef bitmapRef;
    public final ForwardingImageProxy imageProxy;

    public FrameFailureHandler(ScannerState scanner, AtomicBoolean closed, Ref.ObjectRef bitmapRef, ForwardingImageProxy imageProxy) {
        this.scanner = scanner;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.imageProxy = imageProxy;
    }

    @Override
    public void onFailure(Exception e) {
        // Release comes before reporting, so the frame is freed even if the error callback throws.
        ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
        // getLocalizedMessage may be null, and then the exception's toString stands in, so the
        // callback always gets a non-null string.
        String message = e.getLocalizedMessage();
        scanner.errorCallback.onError(message == null ? e.toString() : message);
    }
}
