package l7;

import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.atomic.AtomicBoolean;

/** The barcode scanner's analysis state. */
public class p_2 {
    /** Wraps a media image with its rotation in degrees. */
    public interface Converter {
        Object f(Image image, int rotationDegrees);
    }

    /** Result callback, error callback, converter and ML Kit scanner. */
    public i b;
    public r_2 d;
    public Converter g = InputImage::fromMediaImage;
    public BarcodeScanner l;
    /** Busy flag, bitmap (inverted image) mode, detection speed and busy timeout in ms. */
    public boolean n;
    public boolean r;
    public m7.c_2 s = m7.c_2.NORMAL;
    public long t = 300L;
    /** Runs the busy flag's delayed reset; stop removes it. */
    public final Handler m = new Handler(Looper.getMainLooper());
    public e1.b_2 i_2;

    /** Releases a frame once: closes the proxy and recycles the held bitmap. */
    public static void a(AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, i0.t1_2 imageProxy) {
        if (closed.compareAndSet(false, true)) {
            imageProxy.close();
            if (bitmapRef.element != null) {
                ((android.graphics.Bitmap) bitmapRef.element).recycle();
                bitmapRef.element = null;
            }
        }
    }
}
