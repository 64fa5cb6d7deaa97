// Stand-in for ML Kit's BarcodeScanner: only the members the app calls.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;

public interface BarcodeScanner extends AutoCloseable {
    /** A task whose result is the list of barcodes found. */
    m5.k_2 process(InputImage image);

    @Override
    void close();
}
