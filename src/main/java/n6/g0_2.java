package n6;

/** Bind request: b the task completed when the request is handled. */
public class g0_2 {
    public final m5.r_2 b = new m5.r_2();
}
