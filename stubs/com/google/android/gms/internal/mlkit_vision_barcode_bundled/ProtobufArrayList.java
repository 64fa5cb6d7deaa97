// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// An object list; EMPTY is the shared empty immutable list.
public final class ProtobufArrayList extends AbstractProtobufList {
    public static final ProtobufArrayList EMPTY = new ProtobufArrayList(new java.util.ArrayList<>(), false);
    public final java.util.List<Object> list;

    public ProtobufArrayList(java.util.List<Object> items, boolean mutable) {
        super(mutable);
        list = items;
    }
}
