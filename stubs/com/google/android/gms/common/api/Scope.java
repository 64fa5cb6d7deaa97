// Stand-in for Play services' Scope (Google Play services, not in any registry): an OAuth scope
// URI, read from safe-parcel field 2; other fields are skipped.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.keepalive.ParcelReader;

public final class Scope {
  public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
    @Override
    public Scope createFromParcel(Parcel src) {
      int end = ParcelReader.readHeader(src);
      String uri = null;
      while (src.dataPosition() < end) {
        int start = src.readInt();
        if ((char) start == 2) uri = ParcelReader.readString(start, src);
        else ParcelReader.skipField(start, src);
      }
      ParcelReader.finishHeader(end, src);
      return new Scope(uri);
    }

    @Override
    public Scope[] newArray(int size) {
      return new Scope[size];
    }
  };
  public final String scopeUri;

  public Scope(String scopeUri) {
    this.scopeUri = scopeUri;
  }
}
