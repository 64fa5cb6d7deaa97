// Stand-in for Play services' Status (Google Play services, not in any registry): a status code and
// message, parceled as safe-parcel fields 1 and 2; other fields are skipped when read.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.keepalive.ParcelReader;
import app.keepalive.ParcelWriter;

public final class Status implements Parcelable {
  public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel src) {
      int end = ParcelReader.readHeader(src);
      int code = 0;
      String message = null;
      while (src.dataPosition() < end) {
        int start = src.readInt();
        if ((char) start == 1) code = ParcelReader.readIntField(start, src);
        else if ((char) start == 2) message = ParcelReader.readString(start, src);
        else ParcelReader.skipField(start, src);
      }
      ParcelReader.finishHeader(end, src);
      return new Status(code, message);
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };
  public final int statusCode;
  public final String statusMessage;

  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  /**
   * This stub drops the resolution and connection result, while Play services' Status keeps both
   * and parcels them as further fields.
   */
  public Status(int statusCode, String statusMessage, android.app.PendingIntent resolution, Object connectionResult) {
    this(statusCode, statusMessage);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = ParcelWriter.beginObject(20293, out);
    ParcelWriter.writeHeader(out, 1, 4);
    out.writeInt(statusCode);
    if (statusMessage != null) {
      int field = ParcelWriter.beginObjectHeader(2, out);
      out.writeString(statusMessage);
      ParcelWriter.finishObjectHeader(field, out);
    }
    ParcelWriter.endObject(start, out);
  }
}
