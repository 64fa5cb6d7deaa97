package na;

/** A transport request: X the URL, Y the body, Z the API key or null. */
public class p_2 {
    public final Object X;
    public final Object Y;
    public final Object Z;

    public p_2(Object url, Object body, Object apiKey) {
        X = url;
        Y = body;
        Z = apiKey;
    }
}
