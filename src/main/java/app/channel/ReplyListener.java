package app.channel;

/** Receives a reply. */
public interface ReplyListener {
    void reply(Object reply);
}
