package app.futures;

/** Completer-based futures. */
public final class CompleterFutures {
    private CompleterFutures() {
    }

    /** A future completed through the completer handed to `resolver`; a throw fails it. */
    public static ListenerFuture getFuture(CompleterResolver resolver) {
        Completer completer = new Completer();
        try {
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return completer;
    }
}
