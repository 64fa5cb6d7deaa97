package messaging;

import java.nio.ByteBuffer;

/** The engine's binary messenger: one handler per channel name, and messages sent towards Dart. */
public interface Messenger {
  interface Reply {
    void reply(ByteBuffer reply);
  }

  interface Handler {
    void onMessage(ByteBuffer message, Reply reply);
  }

  void send(String channel, ByteBuffer message, Reply callback);

  void setMessageHandler(String channel, Handler handler);
}
