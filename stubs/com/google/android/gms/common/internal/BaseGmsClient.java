// Stand-in for Play services' base service client (Google Play services, not in any registry): only the members the app calls.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class BaseGmsClient {
  public IInterface service;

  public IInterface getService() {
    return service;
  }
}
