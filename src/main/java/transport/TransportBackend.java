package transport;

import app.handlers.MultiCallbackDispatcher;
import java.io.IOException;

/** Transport backend: the encoder holder and the read timeout in ms. */
public class TransportBackend {
    public final EncoderHolder encoder;
    public final int readTimeoutMs;

    public TransportBackend(EncoderHolder encoder, int readTimeoutMs) {
        this.encoder = encoder;
        this.readTimeoutMs = readTimeoutMs;
    }

    /** POSTs the request's body to its URL as gzipped JSON. */
    public SendResult send(TransportRequest request) throws IOException {
        return new MultiCallbackDispatcher(0, this).send(request);
    }
}
