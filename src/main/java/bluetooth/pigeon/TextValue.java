package bluetooth.pigeon;

/** A central, by address. */
public final class TextValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
