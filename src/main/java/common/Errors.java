package common;

/** Shared failures. */
public final class Errors {
    private Errors() {
    }

    /** A list cannot grow past the largest array. */
    public static void onCapacityOverflow() {
        throw new OutOfMemoryError("Required array size too large");
    }
}
