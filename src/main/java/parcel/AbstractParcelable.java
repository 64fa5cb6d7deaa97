package parcel;

import android.os.Parcelable;

/** Base of the safe-parcel value types: no file descriptors in their contents. */
public abstract class AbstractParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
