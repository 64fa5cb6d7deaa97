/*
 * Serializes values into a tagged binary form: writeValue emits one type byte and then the value's
 * bytes, recursing into lists and maps, and readValue reverses this from a ByteBuffer. Lengths use
 * a variable size prefix, and multi-byte numbers are written low byte first. Numeric arrays and
 * doubles are padded with zeros so their data starts at a multiple of 4 or 8 from the start of the
 * stream. Readers skip that padding by buffer position, so both sides count from the start of the
 * message.
 */
package app.channel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard message codec: writeValue writes a value, readValue reads one, readValueOfType reads the value that follows a
 * type byte. Subclasses add types from 129 upward and call super for the rest.
 */
public class StandardMessageCodec implements messaging.Codec {
  public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

  @Override
  public ByteBuffer encodeMessage(Object message) {
    // A null message encodes to a null buffer, and decodeMessage maps a null buffer back to null.
    if (message == null) return null;
    ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
    writeValue(stream, message);
    ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) return null;
    // The writers put the low byte first, so multi-byte reads agree only when this order is
    // little-endian.
    message.order(ByteOrder.nativeOrder());
    Object value = readValue(message);
    // Bytes left over after one complete value count as corruption.
    if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
    return value;
  }

  public static void writeSize(ExposedByteArrayOutputStream stream, int size) {
    // Sizes under 254 take one byte; 254 flags a 2-byte size up to 0xffff, and 255 flags a 4-byte
    // size. Example: 300 writes 254, 0x2C, 0x01.
    if (size < 254) {
      stream.write(size);
    } else if (size <= 0xffff) {
      stream.write(254);
      writeChar(stream, size);
    } else {
      stream.write(255);
      writeInt(stream, size);
    }
  }

  public static void writeChar(ExposedByteArrayOutputStream stream, int value) {
    // ByteArrayOutputStream.write keeps only the low 8 bits, so this writes the low byte and then
    // the next one.
    stream.write(value);
    stream.write(value >>> 8);
  }

  public static void writeInt(ExposedByteArrayOutputStream stream, int value) {
    for (int i = 0; i < 4; i++) stream.write(value >>> (8 * i));
  }

  public static void writeLong(ExposedByteArrayOutputStream stream, long value) {
    for (int i = 0; i < 8; i++) stream.write((int) (value >>> (8 * i)));
  }

  public static void writeAlignment(ExposedByteArrayOutputStream stream, int alignment) {
    // Pads with zeros to the next multiple; for example, size 5 with alignment 8 adds 3 zero
    // bytes, while size 8 adds none.
    int mod = stream.size() % alignment;
    if (mod != 0) for (int i = 0; i < alignment - mod; i++) stream.write(0);
  }

  public static void writeBytes(ExposedByteArrayOutputStream stream, byte[] bytes) {
    writeSize(stream, bytes.length);
    stream.write(bytes, 0, bytes.length);
  }

  public void writeValue(ExposedByteArrayOutputStream stream, Object value) {
    // A value whose equals accepts null, such as the org.json NULL sentinel, is also written as
    // null.
    if (value == null || value.equals(null)) {
      stream.write(0);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? 1 : 2);
    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      stream.write(3);
      writeInt(stream, ((Number) value).intValue());
    } else if (value instanceof Long) {
      stream.write(4);
      writeLong(stream, (Long) value);
    } else if (value instanceof Float || value instanceof Double) {
      stream.write(6);
      writeAlignment(stream, 8);
      writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
    } else if (value instanceof CharSequence) {
      stream.write(7);
      // The size prefix counts UTF-8 bytes, not characters.
      writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      stream.write(8);
      writeBytes(stream, (byte[]) value);
    } else if (value instanceof int[]) {
      int[] array = (int[]) value;
      stream.write(9);
      writeSize(stream, array.length);
      writeAlignment(stream, 4);
      for (int n : array) writeInt(stream, n);
    } else if (value instanceof long[]) {
      long[] array = (long[]) value;
      stream.write(10);
      writeSize(stream, array.length);
      writeAlignment(stream, 8);
      for (long n : array) writeLong(stream, n);
    } else if (value instanceof double[]) {
      double[] array = (double[]) value;
      stream.write(11);
      writeSize(stream, array.length);
      writeAlignment(stream, 8);
      for (double d : array) writeLong(stream, Double.doubleToLongBits(d));
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      stream.write(12);
      writeSize(stream, list.size());
      // Elements are written recursively, so nested lists and maps of supported types work.
      for (Object item : list) writeValue(stream, item);
    } else if (value instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) value;
      stream.write(13);
      writeSize(stream, map.size());
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        writeValue(stream, entry.getKey());
        writeValue(stream, entry.getValue());
      }
    } else if (value instanceof float[]) {
      float[] array = (float[]) value;
      stream.write(14);
      writeSize(stream, array.length);
      writeAlignment(stream, 4);
      for (float f : array) writeInt(stream, Float.floatToIntBits(f));
    } else {
      throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
  }

  public static int readSize(ByteBuffer buffer) {
    // Masked so that the prefix reads as unsigned 0 to 255.
    int value = buffer.get() & 0xff;
    if (value < 254) return value;
    // getChar reads an unsigned 16-bit size; getInt reads the 4-byte form.
    return value == 254 ? buffer.getChar() : buffer.getInt();
  }

  public static byte[] readBytes(ByteBuffer buffer) {
    byte[] bytes = new byte[readSize(buffer)];
    buffer.get(bytes);
    return bytes;
  }

  public static void readAlignment(ByteBuffer buffer, int alignment) {
    // Skips the same zero padding the writer added, judged by the buffer position.
    int mod = buffer.position() % alignment;
    if (mod != 0) buffer.position(buffer.position() + alignment - mod);
  }

  public final Object readValue(ByteBuffer buffer) {
    // An exhausted buffer means a value was cut short.
    if (!buffer.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
    return readValueOfType(buffer.get(), buffer);
  }

  public Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case 0:
        return null;
      case 1:
        return Boolean.TRUE;
      case 2:
        return Boolean.FALSE;
      case 3:
        return buffer.getInt();
      case 4:
        return buffer.getLong();
      case 6:
        readAlignment(buffer, 8);
        return buffer.getDouble();
      // Type 5 is decoded like a string, though writeValue never emits it.
      case 5:
      case 7:
        return new String(readBytes(buffer), StandardCharsets.UTF_8);
      case 8:
        return readBytes(buffer);
      case 9: {
        int[] array = new int[readSize(buffer)];
        readAlignment(buffer, 4);
        // The view buffer reads from the current position without moving it, so the next line
        // advances past the 4-byte elements.
        buffer.asIntBuffer().get(array);
        buffer.position(buffer.position() + 4 * array.length);
        return array;
      }
      case 10: {
        long[] array = new long[readSize(buffer)];
        readAlignment(buffer, 8);
        buffer.asLongBuffer().get(array);
        buffer.position(buffer.position() + 8 * array.length);
        return array;
      }
      case 11: {
        double[] array = new double[readSize(buffer)];
        readAlignment(buffer, 8);
        buffer.asDoubleBuffer().get(array);
        buffer.position(buffer.position() + 8 * array.length);
        return array;
      }
      case 12: {
        int size = readSize(buffer);
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(readValue(buffer));
        return list;
      }
      case 13: {
        int size = readSize(buffer);
        // A repeated key keeps its last value, because put overwrites.
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) map.put(readValue(buffer), readValue(buffer));
        return map;
      }
      case 14: {
        float[] array = new float[readSize(buffer)];
        readAlignment(buffer, 4);
        buffer.asFloatBuffer().get(array);
        buffer.position(buffer.position() + 4 * array.length);
        return array;
      }
      default:
        throw new IllegalArgumentException("Message corrupted");
    }
  }
}
