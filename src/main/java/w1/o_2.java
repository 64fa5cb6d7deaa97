package w1;

/** A UWB peer device, known by its address. */
public class o_2 {
    public final k_2 a;

    public o_2(k_2 address) {
        a = address;
    }
}
