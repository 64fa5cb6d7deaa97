package app.keepalive;

/** Completer-based futures. */
public final class s6_2 {
    private s6_2() {
    }

    /** A future completed through the completer handed to `resolver`; a throw fails it. */
    public static s5.a_2 a(h1.j_2 resolver) {
        h1.i completer = new h1.i();
        try {
            resolver.i(completer);
        } catch (RuntimeException e) {
            completer.c(e);
        }
        return completer;
    }
}
