// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package model;

public final class PeerAddress {
  public final app.uwb.UwbAddress address;

  public PeerAddress(app.uwb.UwbAddress address) {
    this.address = address;
  }
}
