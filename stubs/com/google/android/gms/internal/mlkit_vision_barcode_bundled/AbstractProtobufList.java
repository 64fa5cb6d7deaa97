// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// Base of the repeated-field lists; isMutable tells whether the list is mutable.
public abstract class AbstractProtobufList implements ProtobufList {
    public boolean isMutable;

    public AbstractProtobufList(boolean mutable) {
        isMutable = mutable;
    }
}
