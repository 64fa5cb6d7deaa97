package model;

/** A status code with its message (MessageSerializer family 1, code 132). */
public final class StatusMessage {
    public final StatusCode code;
    public final String message;

    public StatusMessage(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
