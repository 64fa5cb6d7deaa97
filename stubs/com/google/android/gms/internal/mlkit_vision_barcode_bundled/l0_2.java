// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// Base of the repeated-field lists (AbstractProtobufList); W tells whether the list is mutable.
public abstract class l0_2 implements l1_2 {
    public boolean W;

    public l0_2(boolean mutable) {
        W = mutable;
    }
}
