package app.scanner;

/** Receives an error message. */
public interface ErrorListener {
    void onError(String message);
}
