package uwb;

/** A UWB complex channel: channel number and preamble index. */
public class ChannelConfig {
    public final int channel;
    public final int preamble;

    public ChannelConfig(int channel, int preamble) {
        this.channel = channel;
        this.preamble = preamble;
    }
}
