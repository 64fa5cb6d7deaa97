// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package model;

public final class RawAddress {
  public final byte[] bytes;

  public RawAddress(byte[] bytes) {
    this.bytes = bytes;
  }
}
