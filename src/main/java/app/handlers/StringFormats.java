package app.handlers;

/** String building helpers. */
public final class StringFormats {
    private StringFormats() {
    }

    /** prefix followed by the number. */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }
}
