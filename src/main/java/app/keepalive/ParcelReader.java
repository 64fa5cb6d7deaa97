/*
 * Decoding is driven field by field. readHeader checks the object header and gives the end
 * position. The caller then reads each field's header int itself and passes it to a field reader
 * or to skipField. finishHeader checks that the position landed exactly on that end. Every field
 * reader first decodes the field's size from the header it is given. In the extended form that
 * consumes the next int, so a reader must be called straight after its header int is read.
 */
package app.keepalive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/** Reads what ParcelWriter writes: an object header (20293 + size), then numbered fields. */
public final class ParcelReader {
  /** Reads the object header and returns the position where the object ends. */
  public static int readHeader(Parcel src) {
    // The low 16 bits must be 20293; in ParcelWriter's form the high half is all ones, so the size
    // follows as the next int.
    int header = src.readInt();
    int size = size(header, src);
    // The position is taken after the size, so start is where the body begins and end counts from
    // there.
    int start = src.dataPosition();
    if ((char) header != 20293) {
      throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
    }
    int end = start + size;
    // end < start catches int overflow from a huge size; end past dataSize means the size claims
    // more data than the parcel holds.
    if (end < start || end > src.dataSize()) {
      throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
    }
    return end;
  }

  public static void finishHeader(int end, Parcel src) {
    // Throws on any mismatch, both when fields read past the end and when some were left unread.
    if (src.dataPosition() != end) {
      throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
  }

  public static void skipField(int header, Parcel src) {
    // Works for any field type, since only the size is decoded and jumped over.
    src.setDataPosition(src.dataPosition() + size(header, src));
  }

  public static int readIntField(int header, Parcel src) {
    fixed(header, src, 4);
    return src.readInt();
  }

  public static boolean readBooleanField(int header, Parcel src) {
    // Any nonzero int reads as true; LocationRequestInfo writes 1 or 0.
    return readIntField(header, src) != 0;
  }

  public static long readLongField(int header, Parcel src) {
    fixed(header, src, 8);
    return src.readLong();
  }

  public static float readFloatField(int header, Parcel src) {
    fixed(header, src, 4);
    return src.readFloat();
  }

  public static byte[] readByteArray(int header, Parcel src) {
    return read(header, src, Parcel::createByteArray);
  }

  public static int[] readIntArray(int header, Parcel src) {
    return read(header, src, Parcel::createIntArray);
  }

  public static float[] readFloatArray(int header, Parcel src) {
    return read(header, src, Parcel::createFloatArray);
  }

  public static String readString(int header, Parcel src) {
    return read(header, src, Parcel::readString);
  }

  public static <T> T readParcelable(Parcel src, int header, Parcelable.Creator<T> creator) {
    return read(header, src, creator::createFromParcel);
  }

  public static <T> T[] readTypedArray(Parcel src, int header, Parcelable.Creator<T> creator) {
    return read(header, src, p -> p.createTypedArray(creator));
  }

  public static <T> ArrayList<T> readTypedList(Parcel src, int header, Parcelable.Creator<T> creator) {
    return read(header, src, p -> p.createTypedArrayList(creator));
  }

  // A variable-size field: null when empty, else read and the position set past it.
  private static <T> T read(int header, Parcel src, Function<Parcel, T> reader) {
    int size = size(header, src);
    int start = src.dataPosition();
    if (size == 0) return null;
    T value = reader.apply(src);
    // The position is set from start plus size, not from where the reader stopped, so the next
    // field stays aligned even if the reader consumed more or less; for example start 40 and size
    // 12 put the next field at 52.
    src.setDataPosition(start + size);
    return value;
  }

  private static void fixed(int header, Parcel src, int expected) {
    // The size is decoded before the check (reading the extra int in the extended form), so on
    // return the position is at the value itself.
    int size = size(header, src);
    if (size != expected) {
      throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
    }
  }

  private static int size(int header, Parcel src) {
    // Example: header 0x00040002 is field 2 with size 4 in the high half; a header whose high half
    // is 0xffff takes its size from the next int instead.
    return (header & 0xffff0000) != 0xffff0000 ? header >> 16 & 0xffff : src.readInt();
  }
}
