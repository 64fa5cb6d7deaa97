// Stand-in for the phone's camera and CameraX's binding of a preview and an analyzer to it (a device
// and a library no registry serves): only the members the app calls. It films the scene that the
// setting camera.scene names ("qr:TEXT" a QR code of TEXT, "rgba:TEXT" the same in RGBA frames,
// "inverted:TEXT" the code white on black, "none" frames whose media image is gone), ten frames a
// second, or the frames handed to deliver().
package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.SurfaceRequest;
import app.futures.ListenerFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class CameraDevice implements CameraInternal, Camera, CameraControlInternal {
    public static final Size RESOLUTION = new Size(640, 480);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Consumer<ForwardingImageProxy> analyzer;
    private Consumer<Object> surfaceDone;
    private Executor surfaceExecutor;
    public Surface previewSurface;
    public float zoomRatio = 1f;
    public int openFrames;
    public boolean released;

    /** Binds the preview (a surface request goes to the provider) and the frame analyzer, and starts filming. */
    public void bind(androidx.camera.core.Preview.SurfaceProvider preview, Consumer<ForwardingImageProxy> frameAnalyzer) {
        released = false;
        analyzer = frameAnalyzer;
        preview.onSurfaceRequested(new SurfaceRequest(RESOLUTION) {
            @Override
            public void provideSurface(Surface surface, Executor executor, Consumer<Object> onDone) {
                previewSurface = surface;
                surfaceExecutor = executor;
                surfaceDone = onDone;
            }
        });
        String scene = System.getProperty("camera.scene");
        if (scene != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (analyzer == null) return;
                    int colon = scene.indexOf(':');
                    BitMatrix picture = qr(scene.substring(colon + 1));
                    if (scene.startsWith("inverted:")) picture.flip();
                    deliver(scene.equals("none") ? null : frame(scene.startsWith("rgba:")
                            ? PixelFormat.RGBA_8888 : ImageFormat.YUV_420_888, picture), 0);
                    handler.postDelayed(this, 100);
                }
            });
        }
    }

    /** Hands one frame to the analyzer; a null image is a frame whose media image is gone. */
    public void deliver(Image image, int rotationDegrees) {
        if (analyzer == null) return;
        openFrames++;
        analyzer.accept(new ForwardingImageProxy(new ForwardingImageProxy.Proxy() {
            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public void close() {
                openFrames--;
                if (image != null) image.close();
            }
        }, () -> rotationDegrees));
    }

    /** Stops filming. */
    public void stop() {
        analyzer = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public ListenerFuture release() {
        stop();
        released = true;
        if (surfaceDone != null) {
            Consumer<Object> done = surfaceDone;
            surfaceDone = null;
            surfaceExecutor.execute(() -> done.accept(null));
        }
        return (listener, executor) -> executor.execute(listener);
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }

    /** A QR code of text, as a picture the size of the camera's frames. */
    public static BitMatrix qr(String text) {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A frame of the given format showing the picture (black modules on white) in its middle. */
    public static Image frame(int format, BitMatrix picture) {
        int width = RESOLUTION.getWidth();
        int height = RESOLUTION.getHeight();
        int left = (width - picture.getWidth()) / 2;
        int top = (height - picture.getHeight()) / 2;
        byte[] luma = new byte[width * height];
        Arrays.fill(luma, (byte) 255);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.get(x, y)) luma[(top + y) * width + left + x] = 0;
            }
        }
        Image.Plane[] planes;
        if (format == ImageFormat.YUV_420_888) {
            byte[] chroma = new byte[width * height / 4];
            Arrays.fill(chroma, (byte) 128);
            planes = new Image.Plane[] {plane(luma, width, 1), plane(chroma, width / 2, 1), plane(chroma.clone(), width / 2, 1)};
        } else {
            byte[] rgba = new byte[width * height * 4];
            for (int i = 0; i < luma.length; i++) {
                Arrays.fill(rgba, i * 4, i * 4 + 3, luma[i]);
                rgba[i * 4 + 3] = (byte) 255;
            }
            planes = new Image.Plane[] {plane(rgba, width * 4, 4)};
        }
        return new Image() {
            @Override public int getFormat() { return format; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0L; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
    }

    private static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }
}
