package l7;

/** The scanner plugin: g0 is its scanner. */
public class u_2 {
    public p_2 g0;
}
