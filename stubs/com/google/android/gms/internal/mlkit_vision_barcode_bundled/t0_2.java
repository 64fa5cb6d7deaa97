// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// An immutable byte string (ByteString); X is the empty one.
public final class t0_2 {
    public static final t0_2 X = new t0_2(new byte[0]);
    public final byte[] W;

    public t0_2(byte[] bytes) {
        W = bytes;
    }
}
