package bluetooth.pigeon;

/** A GATT attribute permission; travels as its raw value. */
public enum PhaseCode {
    READ(0), READ_ENCRYPTED(1), WRITE(2), WRITE_ENCRYPTED(3);

    private final int raw;

    PhaseCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
