package bluetooth.pigeon;

/** The Bluetooth LE adapter's state; travels as its raw value. */
public enum StateCode {
    UNKNOWN(0), UNSUPPORTED(1), UNAUTHORIZED(2), OFF(3), TURNING_ON(4), ON(5), TURNING_OFF(6);

    private final int raw;

    StateCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
