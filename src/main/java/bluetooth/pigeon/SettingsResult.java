package bluetooth.pigeon;

/** A GATT status of a request's response; travels as its raw value. */
public enum SettingsResult {
    SUCCESS(0), READ_NOT_PERMITTED(1), WRITE_NOT_PERMITTED(2), INSUFFICIENT_AUTHENTICATION(3), REQUEST_NOT_SUPPORTED(4), INVALID_OFFSET(5), INSUFFICIENT_AUTHORIZATION(6), INVALID_ATTRIBUTE_LENGTH(7), INSUFFICIENT_ENCRYPTION(8), FAILURE(9);

    private final int raw;

    SettingsResult(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
