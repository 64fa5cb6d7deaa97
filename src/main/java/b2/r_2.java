package b2;

/** A UWB complex channel: channel number and preamble index. */
public class r_2 {
    public final int a;
    public final int b;

    public r_2(int channel, int preamble) {
        a = channel;
        b = preamble;
    }
}
