// Stand-in for ML Kit's BarcodeScanning (ML Kit is not served by any registry): only the members the
// app calls. Its scanner decodes what it is given for real with ZXing (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private static final BarcodeFormat[] ORDER = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
        BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
        BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            private volatile boolean closed;

            @Override
            public Task process(InputImage image) {
                TaskImpl task = new TaskImpl();
                if (closed) {
                    task.setException(new IllegalStateException("This detector is already closed!"));
                    return task;
                }
                // Decoding runs on the calling thread, so the task is already complete when it is
                // returned, whereas ML Kit detects on a background executor and completes the task
                // later.
                try {
                    task.setResult(decode(image));
                } catch (RuntimeException e) {
                    task.setException(e);
                }
                return task;
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    private static List<Barcode> decode(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(luminance(image))),
                            Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            for (Result result : results) {
                int index = java.util.Arrays.asList(ORDER).indexOf(result.getBarcodeFormat());
                barcodes.add(new Barcode(result.getText(), index < 0 ? Barcode.FORMAT_UNKNOWN : 1 << index));
            }
        } catch (NotFoundException none) {
            // No barcode in the picture: an empty list, as ML Kit gives.
        }
        return barcodes;
    }

    /**
     * This stub never applies the image's rotation, whereas ML Kit uses the rotation degrees to
     * turn the image upright before detecting.
     */
    private static LuminanceSource luminance(InputImage image) {
        Image media = image.getMediaImage();
        Bitmap bitmap = image.getBitmapInternal();
        if (media != null && media.getFormat() == ImageFormat.YUV_420_888) {
            Image.Plane y = media.getPlanes()[0];
            ByteBuffer buffer = y.getBuffer().duplicate();
            buffer.rewind();
            byte[] luma = new byte[y.getRowStride() * media.getHeight()];
            buffer.get(luma, 0, Math.min(luma.length, buffer.remaining()));
            return new PlanarYUVLuminanceSource(luma, y.getRowStride(), media.getHeight(), 0, 0,
                    media.getWidth(), media.getHeight(), false);
        }
        if (media != null) {
            ByteBuffer jpeg = media.getPlanes()[0].getBuffer().duplicate();
            byte[] bytes = new byte[jpeg.rewind().remaining()];
            jpeg.get(bytes);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }
}
