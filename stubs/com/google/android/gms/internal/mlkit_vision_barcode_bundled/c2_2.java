// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// An object list (ProtobufArrayList); Z is the shared empty immutable list.
public final class c2_2 extends l0_2 {
    public static final c2_2 Z = new c2_2(new java.util.ArrayList<>(), false);
    public final java.util.List<Object> X;

    public c2_2(java.util.List<Object> items, boolean mutable) {
        super(mutable);
        X = items;
    }
}
