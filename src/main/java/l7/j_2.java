package l7;

import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.atomic.AtomicBoolean;

/** Success handler for one frame: passes the barcodes to the scanner's result callback. */
public class j_2 implements i {
    public final p_2 a;
    public final i0.t1_2 b;
    public final InputImage c;
    public final AtomicBoolean d;
    public final kotlin.jvm.internal.Ref.ObjectRef e;

    public j_2(p_2 scanner, i0.t1_2 imageProxy, InputImage image, AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef) {
        a = scanner;
        b = imageProxy;
        c = image;
        d = closed;
        e = bitmapRef;
    }

    @Override
    public void g(Object barcodes) {
        if (a.b != null) {
            a.b.g(barcodes);
        }
    }
}
