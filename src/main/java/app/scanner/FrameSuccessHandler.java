package app.scanner;

import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.atomic.AtomicBoolean;

/** Success handler for one frame: passes the barcodes to the scanner's result callback. */
public class FrameSuccessHandler implements ResultListener {
    public final ScannerState scanner;
    public final androidx.camera.core.ForwardingImageProxy imageProxy;
    public final InputImage image;
    public final AtomicBoolean closed;
    public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;

    public FrameSuccessHandler(ScannerState scanner, androidx.camera.core.ForwardingImageProxy imageProxy, InputImage image, AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef) {
        this.scanner = scanner;
        this.imageProxy = imageProxy;
        this.image = image;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public void onResult(Object barcodes) {
        if (scanner.resultCallback != null) {
            scanner.resultCallback.onResult(barcodes);
        }
    }
}
