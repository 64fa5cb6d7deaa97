// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// A growable float list (FloatArrayList): X holds the values, Y the size; Z is the shared empty immutable list.
public final class a1_2 extends l0_2 implements j1_2 {
    public static final a1_2 Z = new a1_2(new float[0], 0, false);
    public float[] X;
    public int Y;

    public a1_2(float[] values, int size, boolean mutable) {
        super(mutable);
        X = values;
        Y = size;
    }

    public final void c(float value) {
        if (!W) {
            throw new UnsupportedOperationException();
        }
        if (Y == X.length) {
            X = java.util.Arrays.copyOf(X, Y * 3 / 2 + 1);
        }
        X[Y++] = value;
    }
}
