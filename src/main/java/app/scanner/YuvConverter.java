/*
 * Turns a camera frame's three YUV planes into an ARGB bitmap, one pixel at a time.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import androidx.camera.core.ForwardingImageProxy;
import java.nio.ByteBuffer;

/** Image conversion. */
public final class YuvConverter {
    private YuvConverter() {
    }

    /** Converts a YUV_420_888 frame to a bitmap, pixel by pixel (BT.601). */
    public static Bitmap toBitmap(ForwardingImageProxy imageProxy) {
        Image image = imageProxy.proxy.getImage();
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        // The V plane is indexed with plane 1's row and pixel strides as well.
        int rowStride = planes[1].getRowStride();
        int pixelStride = planes[1].getPixelStride();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Y is read at its own plane's row stride with one byte per column, and & 0xff
                // turns the signed byte into 0–255.
                int luma = y.get(row * planes[0].getRowStride() + col) & 0xff;
                // Chroma is shared by each two-by-two block: pixel row 3, col 5 reads chroma at
                // row 1, col 2, which is index rowStride + 2 * pixelStride.
                int index = row / 2 * rowStride + col / 2 * pixelStride;
                int cb = (u.get(index) & 0xff) - 128;
                int cr = (v.get(index) & 0xff) - 128;
                // For example, luma 100 and cr 20 give red 100 + 28.04 = 128.04, which rounds to
                // 128; clamp pins any result outside 0–255 to the nearer edge.
                pixels[row * width + col] = Color.rgb(clamp(luma + 1.402f * cr),
                        clamp(luma - 0.344f * cb - 0.714f * cr), clamp(luma + 1.772f * cb));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
