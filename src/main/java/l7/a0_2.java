package l7;

/** Thrown when the scanner has no camera. */
public class a0_2 extends Exception {
}
