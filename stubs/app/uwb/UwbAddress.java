// Stand-in for Play services' Nearby UWB API (no registry serves it): only the members the app calls.
package app.uwb;

public final class UwbAddress {
  public static final UwbAddress EMPTY = new UwbAddress(new byte[0]);
  public final byte[] bytes;

  public UwbAddress(byte[] bytes) {
    this.bytes = bytes;
  }
}
