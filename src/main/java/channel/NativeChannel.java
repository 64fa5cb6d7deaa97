package channel;

import app.channel.BinaryMessenger;
import app.channel.MethodChannel;

/** A method channel opened by the app's own native side; kind is kept as given. */
public final class NativeChannel extends MethodChannel {
  public final int kind;

  public NativeChannel(BinaryMessenger messenger, String name, int kind) {
    super(messenger, name);
    this.kind = kind;
  }
}
