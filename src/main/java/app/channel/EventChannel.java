/*
 * Runs a named event stream over a BinaryMessenger. Incoming method calls, decoded by the standard
 * codec, start or stop a stream handler, and each listen gets a fresh Sink. The channel keeps only
 * the newest sink in active. Older sinks compare themselves against it and go silent, so events
 * from a replaced or cancelled listen never reach the messenger.
 */
package app.channel;

import app.keepalive.Message;
import android.util.Log;
import java.nio.ByteBuffer;

/** A named stream of events towards Dart: "listen" and "cancel" calls start and stop it. */
public class EventChannel {
  /** Starts and stops the events of one listen. */
  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  /** Sends events of the current listen; nothing is sent once that listen has ended. */
  public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);

    void endOfStream();
  }

  public final BinaryMessenger messenger;
  public final String name;
  public final StandardCodec codec = StandardCodec.INSTANCE;
  private EventSink active;

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setStreamHandler(StreamHandler handler) {
    // A null handler clears the messenger's handler for this name.
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      Message call = codec.decodeMethodCall(message);
      try {
        if (call.method.equals("listen")) {
          // A second listen first cancels the running one, with null arguments, before the new
          // sink replaces it.
          if (active != null) handler.onCancel(null);
          active = new Sink();
          handler.onListen(call.arguments, active);
        } else if (call.method.equals("cancel")) {
          // A cancel with nothing listening gets an error reply, and onCancel is not called.
          if (active == null) {
            reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            return;
          }
          active = null;
          handler.onCancel(call.arguments);
        } else {
          // Unknown methods get a null reply, which the calling side reads as not implemented.
          reply.reply(null);
          return;
        }
        reply.reply(codec.encodeSuccessEnvelope(null));
      } catch (RuntimeException e) {
        Log.e("EventChannel#" + name, "Failed to " + call.method + " event stream", e);
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    });
  }

  private final class Sink implements EventSink {
    private boolean ended;

    private void send(ByteBuffer message) {
      if (ended || active != this) return;
      messenger.send(name, message, null);
    }

    @Override
    public void success(Object event) {
      send(codec.encodeSuccessEnvelope(event));
    }

    @Override
    public void error(String code, String message, Object details) {
      send(codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void endOfStream() {
      // A null message marks the end of the stream; ended then blocks any further sends from this
      // sink.
      send(null);
      ended = true;
    }
  }
}
