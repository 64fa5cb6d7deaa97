package bluetooth.pigeon;

/** Finds the OptionCode of a raw value. */
public final class OptionCodeLookup {
    private OptionCodeLookup() {
    }

    public static OptionCode fromRaw(int raw) {
        for (OptionCode code : OptionCode.values()) {
            if (code.getRaw() == raw) {
                return code;
            }
        }
        return null;
    }
}
