// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
  public final int code;
  public final String message;

  public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
    this.code = code;
    this.message = message;
  }
}
