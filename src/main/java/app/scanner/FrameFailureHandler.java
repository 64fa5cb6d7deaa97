package app.scanner;

import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicBoolean;

/** Failure handler for one frame: releases it and reports the message. */
public class FrameFailureHandler implements OnFailureListener {
    public final ScannerState scanner;
    public final AtomicBoolean closed;
    public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;
    public final androidx.camera.core.ForwardingImageProxy imageProxy;

    public FrameFailureHandler(ScannerState scanner, AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, androidx.camera.core.ForwardingImageProxy imageProxy) {
        this.scanner = scanner;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.imageProxy = imageProxy;
    }

    @Override
    public void onFailure(Exception e) {
        ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
        String message = e.getLocalizedMessage();
        scanner.errorCallback.onError(message == null ? e.toString() : message);
    }
}
