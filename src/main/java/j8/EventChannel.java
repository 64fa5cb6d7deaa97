package j8;

import android.content.Context;
import app.channel.BinaryMessenger;
import b8.t_2;
import events.EventSink;

/** Sends events to Dart on a named channel through the standard codec; kind 3 hands a bridge reply to target. */
public final class EventChannel implements EventSink {
  public final int kind;
  public final Context context;
  public final Object target;
  public BinaryMessenger messenger;
  public String name;

  public EventChannel(int kind, Context context, Object target) {
    this.kind = kind;
    this.context = context;
    this.target = target;
  }

  public EventChannel(BinaryMessenger messenger, String name) {
    this(0, null, null);
    this.messenger = messenger;
    this.name = name;
  }

  public void send(Object event) {
    if (messenger != null) messenger.send(name, t_2.INSTANCE.encodeMessage(event), null);
    else if (target instanceof app.bridge.StateCallback) ((app.bridge.StateCallback) target).deliver(event);
  }
}
