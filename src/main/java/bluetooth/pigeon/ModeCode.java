package bluetooth.pigeon;

/** An advertise mode; travels as its raw value. */
public enum ModeCode {
    LOW_POWER(0), BALANCED(1), LOW_LATENCY(2);

    private final int raw;

    ModeCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
