package bluetooth.pigeon;

/** An advertise TX power level; travels as its raw value. */
public enum LevelCode {
    ULTRA_LOW(0), LOW(1), MEDIUM(2), HIGH(3);

    private final int raw;

    LevelCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
