/*
 * Encodes method calls and their replies on top of StandardMessageCodec. A call is two values back
 * to back: the method name, then the arguments. A reply is an envelope whose first byte is 0 for
 * success, followed by the value, or 1 for error, followed by code, message and details. Encoders
 * build into a byte stream and copy it into a direct buffer; decoders set native byte order first,
 * for the value reader.
 */
package app.channel;

import app.keepalive.Message;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The standard method codec: method calls and reply envelopes over the standard message codec. */
public final class StandardCodec {
  public static final StandardCodec INSTANCE = new StandardCodec(StandardMessageCodec.INSTANCE);

  public final StandardMessageCodec messageCodec;

  public StandardCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  public ByteBuffer encodeMethodCall(Message call) {
    ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
    messageCodec.writeValue(stream, call.method);
    messageCodec.writeValue(stream, call.arguments);
    return wrap(stream);
  }

  public Message decodeMethodCall(ByteBuffer message) {
    message.order(ByteOrder.nativeOrder());
    Object method = messageCodec.readValue(message);
    Object arguments = messageCodec.readValue(message);
    // Rejects a non-string method name or bytes left after the arguments, so a stray or padded
    // payload is not taken as a call.
    if (!(method instanceof String) || message.hasRemaining()) {
      throw new IllegalArgumentException("Method call corrupted");
    }
    return new Message((String) method, arguments);
  }

  public ByteBuffer encodeSuccessEnvelope(Object result) {
    ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
    stream.write(0);
    messageCodec.writeValue(stream, result);
    return wrap(stream);
  }

  public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
    ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
    stream.write(1);
    messageCodec.writeValue(stream, code);
    messageCodec.writeValue(stream, message);
    messageCodec.writeValue(stream, details);
    return wrap(stream);
  }

  /** The success value, or an exception carrying the error code, message and details. */
  public Object decodeEnvelope(ByteBuffer envelope) {
    envelope.order(ByteOrder.nativeOrder());
    byte flag = envelope.get();
    // Any flag other than 0 is read as an error envelope.
    if (flag == 0) return messageCodec.readValue(envelope);
    Object code = messageCodec.readValue(envelope);
    Object message = messageCodec.readValue(envelope);
    Object details = messageCodec.readValue(envelope);
    // Example: code "bad", message "oops" and details null give the message "bad: oops".
    throw new IllegalStateException(code + ": " + message + (details == null ? "" : " " + details));
  }

  private static ByteBuffer wrap(ExposedByteArrayOutputStream stream) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }
}
