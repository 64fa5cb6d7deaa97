package app.channel;

import app.keepalive.Message;
import b8.s_2;
import b8.t_2;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The standard method codec: method calls and reply envelopes over the standard message codec. */
public final class StandardCodec {
  public static final StandardCodec INSTANCE = new StandardCodec(t_2.INSTANCE);

  public final t_2 messageCodec;

  public StandardCodec(t_2 messageCodec) {
    this.messageCodec = messageCodec;
  }

  public ByteBuffer encodeMethodCall(Message call) {
    s_2 stream = new s_2();
    messageCodec.k(stream, call.method);
    messageCodec.k(stream, call.arguments);
    return wrap(stream);
  }

  public Message decodeMethodCall(ByteBuffer message) {
    message.order(ByteOrder.nativeOrder());
    Object method = messageCodec.e(message);
    Object arguments = messageCodec.e(message);
    if (!(method instanceof String) || message.hasRemaining()) {
      throw new IllegalArgumentException("Method call corrupted");
    }
    return new Message((String) method, arguments);
  }

  public ByteBuffer encodeSuccessEnvelope(Object result) {
    s_2 stream = new s_2();
    stream.write(0);
    messageCodec.k(stream, result);
    return wrap(stream);
  }

  public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
    s_2 stream = new s_2();
    stream.write(1);
    messageCodec.k(stream, code);
    messageCodec.k(stream, message);
    messageCodec.k(stream, details);
    return wrap(stream);
  }

  /** The success value, or an exception carrying the error code, message and details. */
  public Object decodeEnvelope(ByteBuffer envelope) {
    envelope.order(ByteOrder.nativeOrder());
    byte flag = envelope.get();
    if (flag == 0) return messageCodec.e(envelope);
    Object code = messageCodec.e(envelope);
    Object message = messageCodec.e(envelope);
    Object details = messageCodec.e(envelope);
    throw new IllegalStateException(code + ": " + message + (details == null ? "" : " " + details));
  }

  private static ByteBuffer wrap(s_2 stream) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }
}
