// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// A growable float list: array holds the values, size their count; EMPTY is the shared empty immutable list.
public final class FloatArrayList extends AbstractProtobufList implements FloatList {
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0, false);
    public float[] array;
    public int size;

    public FloatArrayList(float[] values, int size, boolean mutable) {
        super(mutable);
        array = values;
        this.size = size;
    }

    public final void addFloat(float value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (size == array.length) {
            array = java.util.Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
    }
}
