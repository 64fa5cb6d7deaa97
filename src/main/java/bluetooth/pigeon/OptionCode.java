package bluetooth.pigeon;

/** A GATT characteristic property; travels as its raw value. */
public enum OptionCode {
    READ(0), WRITE(1), WRITE_WITHOUT_RESPONSE(2), NOTIFY(3), INDICATE(4);

    private final int raw;

    OptionCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
