package c9;

/** Null-safe equality. */
public final class i {
    private i() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
