package w1;

/** A prepared UWB session: `a` the local address; `b` the running parameters, `c` fusion, while started. */
public class l_2 {
    public final k_2 a;
    public volatile f4.l_2 b;
    public volatile boolean c;

    public l_2(k_2 localAddress) {
        a = localAddress;
    }
}
