// Stand-in for ML Kit's ZoomSuggestionOptions: only the members the app calls.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
