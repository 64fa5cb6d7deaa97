package app.bridge;

import android.content.Context;
import app.channel.BinaryMessenger;
import app.channel.StandardMessageCodec;
import events.EventSink;

/** Sends events to Dart on a named channel through the standard codec; kind 3 hands a bridge reply to target. */
public final class EventSender implements EventSink {
  public final int kind;
  public final Context context;
  public final Object target;
  public BinaryMessenger messenger;
  public String name;

  public EventSender(int kind, Context context, Object target) {
    this.kind = kind;
    this.context = context;
    this.target = target;
  }

  public EventSender(BinaryMessenger messenger, String name) {
    this(0, null, null);
    this.messenger = messenger;
    this.name = name;
  }

  public void send(Object event) {
    if (messenger != null) messenger.send(name, StandardMessageCodec.INSTANCE.encodeMessage(event), null);
    else if (target instanceof app.bridge.StateCallback) ((app.bridge.StateCallback) target).deliver(event);
  }
}
