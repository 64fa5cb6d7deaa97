// Stand-in for ML Kit's BarcodeScanner: only the members the app calls.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface BarcodeScanner extends AutoCloseable {
    /** A task whose result is the list of barcodes found. */
    Task process(InputImage image);

    @Override
    void close();
}
