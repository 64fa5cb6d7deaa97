package uwb;

/** A UWB device address. */
public class DeviceAddress {
    public static final DeviceAddress EMPTY = new DeviceAddress(new byte[0]);
    public final byte[] bytes;

    public DeviceAddress(byte[] address) {
        bytes = address;
    }
}
