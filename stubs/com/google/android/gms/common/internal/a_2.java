// Stand-in for Play services' base service client (Google Play services, not in any registry): only the members the app calls.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class a_2 {
  public IInterface service;

  public IInterface i() {
    return service;
  }
}
