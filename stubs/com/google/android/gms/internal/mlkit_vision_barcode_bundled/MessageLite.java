// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

// A lite message (MessageLite).
public interface MessageLite {
}
