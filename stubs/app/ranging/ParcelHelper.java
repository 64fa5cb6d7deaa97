// Stand-in for Play services' binder codec helpers (no registry serves them): only the members the app calls.
package app.ranging;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
  public static final int flags = 0;

  /** A parcelable written after a presence flag: null when the flag is 0. */
  public static Object createParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void checkNoDataAvail(Parcel parcel) {
    if (parcel.dataAvail() > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
  }
}
