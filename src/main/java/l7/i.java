package l7;

/** Receives one value. */
public interface i {
    void g(Object value);
}
