package functions;

/** Makes a value on demand. */
public interface Factory {
    Object create();
}
