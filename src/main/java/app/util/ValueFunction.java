package app.util;

/** A function. */
public interface ValueFunction {
    Object transform(Object value);
}
