package model;

/** A status code written by its raw value (MessageSerializer family 1, code 129). */
public enum StatusCode {
    OK(0), ERROR(1), UNKNOWN(2);

    private final int raw;

    StatusCode(int raw) {
        this.raw = raw;
    }

    public int getRaw() {
        return raw;
    }
}
