package w1;

/** A UWB device address. */
public class k_2 {
    public static final k_2 EMPTY = new k_2(new byte[0]);
    public final byte[] a;

    public k_2(byte[] address) {
        a = address;
    }
}
