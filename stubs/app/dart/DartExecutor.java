// Stand-in for the Flutter engine's Dart executor (the host's side, not in any registry): it plays
// the Dart side only. Messages the app sends towards Dart are printed; deliver() takes a line
// "CHANNEL METHOD JSON-ARGS" and delivers it to the handler registered on that channel.
// In plain messages a JSON object {"@N": value} is a pigeon class or enum of type N (N >= 129) and
// {"@8": [1, 2]} a byte array; numbers go as 64-bit ints, as the pigeon Dart side's int fields.
// A late reply prints "reply to CHANNEL ...".
package app.dart;

import app.channel.BinaryMessenger;
import app.channel.StandardCodec;
import app.keepalive.Message;
import app.channel.ExposedByteArrayOutputStream;
import app.channel.StandardMessageCodec;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DartExecutor implements BinaryMessenger {
  public static final StandardMessageCodec PLAIN = new StandardMessageCodec() {
    @Override
    public void writeValue(ExposedByteArrayOutputStream stream, Object value) {
      Map.Entry<?, ?> tag = value instanceof Map && ((Map<?, ?>) value).size() == 1
          ? ((Map<?, ?>) value).entrySet().iterator().next() : null;
      if (tag != null && String.valueOf(tag.getKey()).matches("@\\d+")) {
        int type = Integer.parseInt(tag.getKey().toString().substring(1));
        if (type == 8) {
          List<?> items = (List<?>) tag.getValue();
          byte[] bytes = new byte[items.size()];
          for (int i = 0; i < bytes.length; i++) bytes[i] = ((Number) items.get(i)).byteValue();
          super.writeValue(stream, bytes);
        } else {
          stream.write(type);
          writeValue(stream, tag.getValue());
        }
      } else {
        super.writeValue(stream, value instanceof Integer ? Long.valueOf((Integer) value) : value);
      }
    }

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
      return (type & 0xff) >= 129 ? Collections.singletonMap("@" + (type & 0xff), readValue(buffer)) : super.readValueOfType(type, buffer);
    }
  };
  public final Map<String, Handler> handlers = new HashMap<>();
  public PrintStream out = System.out;

  @Override
  public void send(String channel, ByteBuffer message, Reply callback) {
    out.println("to-dart " + channel + " " + describe(message, false));
    // The reply callback always runs at once with null here, since no Dart side answers; in
    // Flutter the callback gets whatever the Dart handler replies, and gets it later on the
    // platform thread.
    if (callback != null) callback.reply(null);
  }

  @Override
  public void setMessageHandler(String channel, Handler handler) {
    if (handler == null) handlers.remove(channel);
    else handlers.put(channel, handler);
  }

  /** Delivers one line; METHOD "-" sends the arguments as a plain message. Returns the printed reply. */
  public String deliver(String line) throws JSONException {
    String[] parts = line.trim().split(" ", 3);
    Object args = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
    boolean plain = parts.length < 2 || parts[1].equals("-");
    ByteBuffer message = plain ? PLAIN.encodeMessage(args)
        : StandardCodec.INSTANCE.encodeMethodCall(new Message(parts[1], args));
    Handler handler = handlers.get(parts[0]);
    if (handler == null) return "error: no handler on channel " + parts[0];
    String[] reply = {"no reply"};
    boolean[] returned = {false};
    if (message != null) message.rewind();
    handler.onMessage(message, bytes -> {
      if (returned[0]) out.println("reply to " + parts[0] + " " + describe(bytes, !plain));
      else reply[0] = describe(bytes, !plain);
    });
    returned[0] = true;
    return reply[0];
  }

  static String describe(ByteBuffer bytes, boolean envelope) {
    if (bytes == null) return envelope ? "notImplemented" : "null";
    bytes.rewind();
    try {
      if (envelope) return "reply: " + JSONObject.wrap(StandardCodec.INSTANCE.decodeEnvelope(bytes));
      try {
        Message call = StandardCodec.INSTANCE.decodeMethodCall(bytes.duplicate());
        return call.method + " " + JSONObject.wrap(call.arguments);
      } catch (RuntimeException notACall) {
        try {
          return String.valueOf(JSONObject.wrap(PLAIN.decodeMessage(bytes.duplicate())));
        } catch (RuntimeException notAMessage) {
          return "event: " + JSONObject.wrap(StandardCodec.INSTANCE.decodeEnvelope(bytes));
        }
      }
    } catch (IllegalStateException error) {
      return "error: " + error.getMessage();
    } catch (RuntimeException other) {
      return "bytes(" + bytes.limit() + ")";
    }
  }

  static Object toJava(Object json) throws JSONException {
    if (json instanceof JSONObject && ((JSONObject) json).has("@8") && ((JSONObject) json).length() == 1) {
      JSONArray items = ((JSONObject) json).getJSONArray("@8");
      byte[] bytes = new byte[items.length()];
      for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) items.getInt(i);
      return bytes;
    }
    if (json instanceof JSONObject) {
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toJava(((JSONObject) json).get(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
      return list;
    }
    return json == JSONObject.NULL ? null : json;
  }
}
