package app.scanner;

/** Barcode detection speed. */
public enum DetectionSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
