package app.keepalive;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes safe-parcel objects: a header (0xffff id + size), fields, then the size filled in. */
public final class ParcelWriter {
  public static int beginObjectHeader(int id, Parcel parcel) {
    parcel.writeInt(0xffff0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  public static void finishObjectHeader(int start, Parcel parcel) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeParcelable(Parcel parcel, int field, Object value, int flags) {
    if (value == null) return;
    int start = beginObjectHeader(field, parcel);
    ((Parcelable) value).writeToParcel(parcel, flags);
    finishObjectHeader(start, parcel);
  }
}
