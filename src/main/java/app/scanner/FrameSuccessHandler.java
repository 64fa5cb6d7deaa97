/*
 * Hands the barcodes that one frame's analysis found to the scanner's result callback.
 */
package app.scanner;

import androidx.camera.core.ForwardingImageProxy;
import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** Success handler for one frame: passes the barcodes to the scanner's result callback. */
public class FrameSuccessHandler implements ResultListener {
    /**
     * onResult does not release the frame; that is left to ScannerState.releaseFrame, which
     * FrameCompleteHandler and FrameFailureHandler call.
     */
    public final ScannerState scanner;
    public final ForwardingImageProxy imageProxy;
    public final InputImage image;
    public final AtomicBoolean closed;
    public final Ref.ObjectRef bitmapRef;

    public FrameSuccessHandler(ScannerState scanner, ForwardingImageProxy imageProxy, InputImage image, AtomicBoolean closed, Ref.ObjectRef bitmapRef) {
        this.scanner = scanner;
        this.imageProxy = imageProxy;
        this.image = image;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public void onResult(Object barcodes) {
        // resultCallback is read at call time and may be null, in which case the barcodes are
        // dropped without notice.
        if (scanner.resultCallback != null) {
            scanner.resultCallback.onResult(barcodes);
        }
    }
}
