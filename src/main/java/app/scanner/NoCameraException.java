package app.scanner;

/** Thrown when the scanner has no camera. */
public class NoCameraException extends Exception {
}
