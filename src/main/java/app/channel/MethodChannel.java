/*
 * Sends and receives method calls on one channel name through a BinaryMessenger, encoding them
 * with a StandardCodec. The three setMethodCallHandler overloads adapt their handler type into one
 * Dispatch, so setDispatch is the single place that installs the messenger handler. Each incoming
 * message gets a MethodResult that encodes success, error or not implemented into the reply.
 */
package app.channel;

import app.keepalive.Message;
import app.platform.MethodResult;
import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;

/** A named channel of method calls between the app and the Dart side. */
public class MethodChannel {
  /** Runs one decoded call against whichever handler type was registered. */
  interface Dispatch {
    void run(Message call, MethodResult result) throws Exception;
  }

  public final BinaryMessenger messenger;
  public final String name;
  public final StandardCodec codec;

  public MethodChannel(BinaryMessenger messenger, String name, StandardCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public MethodChannel(BinaryMessenger messenger, String name) {
    // Uses the shared standard codec when none is given.
    this(messenger, name, StandardCodec.INSTANCE);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    setDispatch(handler == null ? null : handler::onMethodCall);
  }

  public void setMethodCallHandler(CommandHandler handler) {
    setDispatch(handler == null ? null : handler::handle);
  }

  public void setMethodCallHandler(CallHandler handler) {
    setDispatch(handler == null ? null : handler::onMethodCall);
  }

  /** Sends a call towards Dart; the reply, if any, goes to callback. */
  public void invokeMethod(String method, Object arguments, Reply callback) {
    messenger.send(name, codec.encodeMethodCall(new Message(method, arguments)), callback == null ? null : reply -> {
      // A null reply means no handler answered on the other side, and it is reported as
      // notImplemented.
      if (reply == null) {
        callback.notImplemented();
        return;
      }
      try {
        callback.success(codec.decodeEnvelope(reply));
      } catch (IllegalStateException e) {
        callback.error("error", e.getMessage(), null);
      }
    });
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  private void setDispatch(Dispatch dispatch) {
    messenger.setMessageHandler(name, dispatch == null ? null : (message, reply) -> {
      MethodResult result = new MethodResult() {
        @Override
        public void success(Object value) {
          reply.reply(codec.encodeSuccessEnvelope(value));
        }

        @Override
        public void error(String code, String message, Object details) {
          reply.reply(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
          // A null reply tells the caller that the method is not implemented.
          reply.reply(null);
        }
      };
      try {
        dispatch.run(codec.decodeMethodCall(message), result);
      } catch (Exception e) {
        Log.e("MethodChannel#" + name, "Failed to handle method call", e);
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        result.error("error", e.getMessage(), trace.toString());
      }
    });
  }
}
