package c9;

/** A mutable holder. */
public class q_2 {
    public Object W;
}
