package app.scanner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.atomic.AtomicBoolean;

/** Completion listener: selector 1 releases the frame whatever the task's outcome. */
public class FrameCompleteHandler implements OnCompleteListener {
    public final AtomicBoolean closed;
    public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;
    public final androidx.camera.core.ForwardingImageProxy imageProxy;
    public final int type;

    public FrameCompleteHandler(AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, androidx.camera.core.ForwardingImageProxy imageProxy, int type) {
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
