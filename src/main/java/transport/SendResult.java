package transport;

import java.net.URL;

/** Send result: the status code, the redirect URL or null, the next request time in ms. */
public class SendResult {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public SendResult(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
