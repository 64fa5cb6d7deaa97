package model;

/** An entry kind written by its raw value (MessageSerializer family 1, code 130). */
public enum EntryKind {
    FIRST(0), SECOND(1);

    private final int raw;

    EntryKind(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
