// Stand-in for ML Kit's Barcode (ML Kit is not served by any registry): only the members the app calls.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    /** One of ML Kit's FORMAT_ bit values (CODE_128 = 1 ... AZTEC = 4096). */
    public int getFormat() {
        return format;
    }
}
