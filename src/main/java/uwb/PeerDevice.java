package uwb;

/** A UWB peer device, known by its address. */
public class PeerDevice {
    public final DeviceAddress address;

    public PeerDevice(DeviceAddress address) {
        this.address = address;
    }
}
