package app.scanner;

/** Receives one value. */
public interface ResultListener {
    void onResult(Object value);
}
