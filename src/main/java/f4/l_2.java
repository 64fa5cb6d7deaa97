package f4;

import java.util.List;

/** UWB ranging parameters: session id and key, complex channel, peer devices. */
public class l_2 {
    public final int a;
    public final byte[] b;
    public final b2.r_2 c;
    public final List d;

    public l_2(int sessionId, byte[] sessionKey, b2.r_2 channel, List peers) {
        a = sessionId;
        b = sessionKey;
        c = channel;
        d = peers;
    }
}
