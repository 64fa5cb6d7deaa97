package transport;

import java.util.List;

/** Request body: the batched log requests (encoded through the encoder config). */
public class RequestBody {
    public final List<Object> logRequests;

    public RequestBody(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
