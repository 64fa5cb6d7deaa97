package k6;

import java.net.URL;

/** Send result: a status code, b redirect URL or null, c next request time in ms. */
public class e_2 {
    public final int a;
    public final URL b;
    public final long c;

    public e_2(int a, URL b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
