package app.channel;

import app.keepalive.Message;
import org.json.JSONException;

/** A method call handler that may fail on malformed JSON. */
public interface CommandHandler {
  void handle(Message message, Reply reply) throws JSONException;
}
