/*
 * encodeMessage turns a value into JSON text through JSONObject.wrap and copies its UTF-8 bytes
 * into a direct buffer. decodeMessage parses the remaining bytes back into one JSON value, and
 * null maps to null both ways.
 */
package app.channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A message codec that sends values as UTF-8 JSON text. */
public final class JsonCodec implements messaging.Codec {
  public static final JsonCodec INSTANCE = new JsonCodec();

  @Override
  public ByteBuffer encodeMessage(Object message) {
    if (message == null) return null;
    Object wrapped = JSONObject.wrap(message);
    // wrap hands strings back unchanged, so they are quoted here; for example, hi becomes "hi"
    // while 5 stays 5.
    String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return buffer;
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) return null;
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    try {
      return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
    } catch (JSONException e) {
      // Parse errors are rethrown unchecked as IllegalArgumentException.
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }
}
