package app.scanner;

import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.ForwardingImageProxy;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** The barcode scanner's analysis state. */
public class ScannerState {
    /** Wraps a media image with its rotation in degrees. */
    public interface Converter {
        Object convert(Image image, int rotationDegrees);
    }

    /** Result callback, error callback, converter and ML Kit scanner. */
    public ResultListener resultCallback;
    public ErrorListener errorCallback;
    public Converter converter = InputImage::fromMediaImage;
    public BarcodeScanner barcodeScanner;
    /** Busy flag, bitmap (inverted image) mode, detection speed and busy timeout in ms. */
    public boolean busy;
    public boolean invertImage;
    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;
    public long timeoutMs = 300L;
    /** Runs the busy flag's delayed reset; stop removes it. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Camera camera;

    /** Releases a frame once: closes the proxy and recycles the held bitmap. */
    public static void releaseFrame(AtomicBoolean closed, Ref.ObjectRef bitmapRef, ForwardingImageProxy imageProxy) {
        if (closed.compareAndSet(false, true)) {
            imageProxy.close();
            if (bitmapRef.element != null) {
                ((android.graphics.Bitmap) bitmapRef.element).recycle();
                bitmapRef.element = null;
            }
        }
    }
}
