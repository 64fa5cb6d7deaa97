/*
 * Holds a channel's messenger, name and codec; send encodes the message with the codec and posts
 * it under that name.
 */
package app.keepalive;

import app.channel.BinaryMessenger;
import messaging.Codec;

/** A channel of plain messages (no method calls) towards the Dart side. */
public class MessageChannel {
  public final BinaryMessenger messenger;
  public final String name;
  public final Codec codec;
  public final int kind;
  public final boolean ordered;

  public MessageChannel(BinaryMessenger messenger, String name, Codec codec, int kind, boolean ordered) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.kind = kind;
    this.ordered = ordered;
  }

  public void send(Object message) {
    // A null reply handler is passed, so send returns nothing and gives no answer back.
    messenger.send(name, codec.encodeMessage(message), null);
  }
}
