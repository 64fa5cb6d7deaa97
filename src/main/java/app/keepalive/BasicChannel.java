package app.keepalive;

import messaging.Codec;
import messaging.Messenger;

/** A channel of plain messages on the messenger, encoded by the codec. */
public final class BasicChannel {
    public interface Reply {
        void reply(Object reply);
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    /** mask and marker are the generated code's default-argument leftovers; they change nothing. */
    public BasicChannel(Messenger messenger, String name, Codec codec, int mask, boolean marker) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }
}
