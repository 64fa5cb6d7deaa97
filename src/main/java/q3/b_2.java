package q3;

import app.handlers2.MultiCallbackDispatcher;
import java.io.IOException;

/** Transport backend: a the encoder holder, g the read timeout in ms. */
public class b_2 {
    public final r7.j_2 a;
    public final int g;

    public b_2(r7.j_2 a, int g) {
        this.a = a;
        this.g = g;
    }

    /** POSTs the request's body to its URL as gzipped JSON. */
    public k6.e_2 send(na.p_2 request) throws IOException {
        return new MultiCallbackDispatcher(0, this).g(request);
    }
}
