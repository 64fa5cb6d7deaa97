// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// A message's schema (RawMessageInfo): its default instance, the encoded field info and the field objects.
public final class d2_2 {
    public final w1_2 W;
    public final String X;
    public final Object[] Y;

    public d2_2(w1_2 defaultInstance, String info, Object[] objects) {
        W = defaultInstance;
        X = info;
        Y = objects;
    }
}
