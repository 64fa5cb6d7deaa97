/*
 * Objects and variable-size fields are written in three steps. beginObjectHeader writes a zero
 * size placeholder and returns the body start. The body is then written. finishObjectHeader, given
 * that same start, patches the placeholder with the body length. Fixed-size fields instead get a
 * one-int header from writeHeader, followed directly by the value. Each typed writer leaves its
 * field out entirely when the value is null.
 */
package app.keepalive;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes safe-parcel objects: a header (0xffff id + size), fields, then the size filled in. */
public final class ParcelWriter {
  /**
   * 0xffff in the high half tells ParcelReader that the size is the next int; id must fit in the
   * low 16 bits.
   */
  public static int beginObjectHeader(int id, Parcel parcel) {
    parcel.writeInt(0xffff0000 | id);
    parcel.writeInt(0);
    // The returned body start is what finishObjectHeader needs to find the placeholder 4 bytes
    // before it.
    return parcel.dataPosition();
  }

  public static void finishObjectHeader(int start, Parcel parcel) {
    int end = parcel.dataPosition();
    // Example: start 8 and a 12-byte body give end 20; it seeks to 4, writes 12, then returns to
    // 20 so writing continues after the body.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  /**
   * beginObject, endObject and finishObject are the same calls under the names the parcel types
   * use.
   */
  public static int beginObject(int id, Parcel parcel) {
    return beginObjectHeader(id, parcel);
  }

  public static void endObject(int start, Parcel parcel) {
    finishObjectHeader(start, parcel);
  }

  public static void finishObject(int start, Parcel parcel) {
    finishObjectHeader(start, parcel);
  }

  /** A fixed-size field's header: the size in the high half, or 0xffff and the size after it. */
  public static void writeHeader(Parcel parcel, int field, int size) {
    // At exactly 0xffff the short form would put all ones in the high half and be read as the
    // extended form, so that size also goes long.
    if (size >= 0xffff) {
      parcel.writeInt(0xffff0000 | field);
      parcel.writeInt(size);
    } else {
      // Example: field 2 with size 4 gives 0x00040002; field must fit in the low 16 bits.
      parcel.writeInt(size << 16 | field);
    }
  }

  public static void writeIntArray(Parcel parcel, int field, int[] value) {
    // A null array writes nothing, not even a header, so the field is simply absent.
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    parcel.writeIntArray(value);
    finishObjectHeader(start, parcel);
  }

  public static void writeFloatArray(Parcel parcel, int field, float[] value) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    parcel.writeFloatArray(value);
    finishObjectHeader(start, parcel);
  }

  public static void writeBytes(Parcel parcel, int field, byte[] value) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    parcel.writeByteArray(value);
    finishObjectHeader(start, parcel);
  }

  public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int field, T[] value, int flags) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    parcel.writeTypedArray(value, flags);
    finishObjectHeader(start, parcel);
  }

  public static void writeBinder(Parcel parcel, int field, IBinder value) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    parcel.writeStrongBinder(value);
    finishObjectHeader(start, parcel);
  }

  /**
   * value must be a Parcelable or the cast throws ClassCastException; it writes its own nested
   * object inside this field's body.
   */
  public static void writeParcelable(Parcel parcel, int field, Object value, int flags) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    ((Parcelable) value).writeToParcel(parcel, flags);
    finishObjectHeader(start, parcel);
  }
}
