/*
 * Waits for an ML Kit task on one frame to complete and then releases that frame, so it is closed
 * whether the task succeeded or failed.
 */
package app.scanner;

import androidx.camera.core.ForwardingImageProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** Completion listener: selector 1 releases the frame whatever the task's outcome. */
public class FrameCompleteHandler implements OnCompleteListener {
    /**
     * releaseFrame only closes the proxy and recycles the bitmap when this flag flips from false
     * to true, so any later call with the same flag does nothing.
     */
    public final AtomicBoolean closed;
    public final Ref.ObjectRef bitmapRef;
    public final ForwardingImageProxy imageProxy;
    public final int type;

    public FrameCompleteHandler(AtomicBoolean closed, Ref.ObjectRef bitmapRef, ForwardingImageProxy imageProxy, int type) {
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.imageProxy = imageProxy;
        this.type = type;
    }

    @Override
    public void onComplete(Task task) {
        ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
    }
}
