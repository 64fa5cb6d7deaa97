package h1;

/** Attaches a completer; returns a label. */
public interface j_2 {
    Object i(i completer);
}
