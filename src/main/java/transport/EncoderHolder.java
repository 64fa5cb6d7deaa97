package transport;

/** Holds the encoder configuration. */
public class EncoderHolder {
    public final Object config;

    public EncoderHolder(Object config) {
        this.config = config;
    }
}
