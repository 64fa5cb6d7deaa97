package transport;

import java.io.BufferedReader;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/** Parsed reply: the wait in ms before the next request (0 when absent). */
public class ServerReply {
    public final long nextRequestWaitMillis;

    public ServerReply(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static ServerReply parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) text.append(line);
        try {
            return new ServerReply(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException("Bad reply: " + e.getMessage(), e);
        }
    }
}
