// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.messages;

import uwb.PeerDevice;

/** The notice that ranging with a peer has started. */
public final class Request {
  public final PeerDevice device;

  public Request(PeerDevice device) {
    this.device = device;
  }
}
