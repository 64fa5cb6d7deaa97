package app.futures;

/** Attaches a completer; returns a label. */
public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
