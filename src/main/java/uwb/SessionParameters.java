package uwb;

import java.util.List;

/** UWB ranging parameters: session id and key, complex channel, peer devices. */
public class SessionParameters {
    public final int sessionId;
    public final byte[] sessionKey;
    public final ChannelConfig channel;
    public final List peers;

    public SessionParameters(int sessionId, byte[] sessionKey, ChannelConfig channel, List peers) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.channel = channel;
        this.peers = peers;
    }
}
