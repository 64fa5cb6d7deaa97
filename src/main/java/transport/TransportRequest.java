package transport;

/** A transport request: the URL, the body, the API key or null. */
public class TransportRequest {
    public final Object url;
    public final Object body;
    public final Object apiKey;

    public TransportRequest(Object url, Object body, Object apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
