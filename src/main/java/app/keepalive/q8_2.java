package app.keepalive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Bitmap helpers. */
public final class q8_2 {
    private q8_2() {
    }

    /** A new bitmap with the colors inverted; the input is left as is. */
    public static Bitmap a(Bitmap bitmap) {
        Bitmap inverted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        new Canvas(inverted).drawBitmap(bitmap, 0, 0, paint);
        return inverted;
    }
}
