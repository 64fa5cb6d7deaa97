package bluetooth.pigeon;

/** A connection state; travels as its raw value. */
public enum TypeCode {
    DISCONNECTED(0), CONNECTING(1), CONNECTED(2), DISCONNECTING(3);

    private final int raw;

    TypeCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
