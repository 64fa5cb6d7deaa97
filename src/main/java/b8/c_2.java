package b8;

/** Receives a reply. */
public interface c_2 {
    void f(Object reply);
}
