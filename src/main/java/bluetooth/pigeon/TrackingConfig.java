package bluetooth.pigeon;

/** A GATT characteristic write type; travels as its raw value. */
public enum TrackingConfig {
    WITH_RESPONSE(0), WITHOUT_RESPONSE(1);

    private final int raw;

    TrackingConfig(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
