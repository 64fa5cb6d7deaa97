package app.futures;

/** An async function: value to future. */
public interface AsyncFunction {
    ListenerFuture apply(Object value);
}
