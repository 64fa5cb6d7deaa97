package e5;

/** Location settings states: W GPS usable, X network usable. */
public class g_2 {
    public final boolean W;
    public final boolean X;

    public g_2(boolean W, boolean X) {
        this.W = W;
        this.X = X;
    }
}
