package l7;

/** Receives an error message. */
public interface r_2 {
    void g(String message);
}
