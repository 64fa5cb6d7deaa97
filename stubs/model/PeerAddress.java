// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package model;

public final class PeerAddress {
  public final RawAddress address;

  public PeerAddress(RawAddress address) {
    this.address = address;
  }
}
