// Stand-in for the Flutter engine (a host program no registry serves): it only holds the Dart
// executor and passes messages through it.
package engine;

import app.channel.BinaryMessenger;
import app.dart.DartExecutor;
import java.nio.ByteBuffer;

public class AppState implements BinaryMessenger {
  public final DartExecutor dartExecutor = new DartExecutor();
  public final Renderer renderer = new Renderer();

  @Override
  public void send(String channel, ByteBuffer message, Reply callback) {
    dartExecutor.send(channel, message, callback);
  }

  @Override
  public void setMessageHandler(String channel, Handler handler) {
    dartExecutor.setMessageHandler(channel, handler);
  }
}
