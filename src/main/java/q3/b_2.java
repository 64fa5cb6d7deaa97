package q3;

/** Transport backend: a the encoder holder, g the read timeout in ms. */
public class b_2 {
    public final r7.j_2 a;
    public final int g;

    public b_2(r7.j_2 a, int g) {
        this.a = a;
        this.g = g;
    }
}
