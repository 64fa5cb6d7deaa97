package core;

/** A call's result: a value, or a Failure holding the exception. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public Throwable exceptionOrNull() {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
