package app.errors;

/** Failures that cannot be recovered from. */
public final class Failures {
    public static void fatal(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fatalCause(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
