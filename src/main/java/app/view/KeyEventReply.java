package app.view;

/** Key event reply holder: the callback told whether the event was handled. */
public class KeyEventReply {
    public final Object callback;

    public KeyEventReply(Object callback) {
        this.callback = callback;
    }
}
