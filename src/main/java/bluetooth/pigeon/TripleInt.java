package bluetooth.pigeon;

/** A peripheral, by address. */
public final class TripleInt {
    public final String value;

    public TripleInt(String value) {
        this.value = value;
    }
}
