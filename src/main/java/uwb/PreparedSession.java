package uwb;

/** A prepared UWB session: the local address; the running parameters and fusion, while started. */
public class PreparedSession {
    public final DeviceAddress localAddress;
    public volatile SessionParameters parameters;
    public volatile boolean fusion;

    public PreparedSession(DeviceAddress localAddress) {
        this.localAddress = localAddress;
    }
}
