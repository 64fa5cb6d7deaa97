package r7;

/** Holds the encoder configuration in X. */
public class j_2 {
    public final Object X;

    public j_2(Object X) {
        this.X = X;
    }
}
