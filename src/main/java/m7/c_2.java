package m7;

/** Barcode detection speed. */
public enum c_2 {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
