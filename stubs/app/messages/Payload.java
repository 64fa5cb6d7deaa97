// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.messages;

/** A device address. */
public final class Payload {
  public static final Payload EMPTY = new Payload(new byte[0]);
  public final byte[] bytes;

  public Payload(byte[] bytes) {
    this.bytes = bytes;
  }
}
