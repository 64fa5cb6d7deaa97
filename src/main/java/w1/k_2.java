package w1;

/** A UWB device address. */
public class k_2 {
    public final byte[] a;

    public k_2(byte[] address) {
        a = address;
    }
}
