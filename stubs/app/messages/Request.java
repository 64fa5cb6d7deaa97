// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.messages;

/** The notice that ranging with a peer has started. */
public final class Request {
  public final uwb.PeerDevice device;

  public Request(uwb.PeerDevice device) {
    this.device = device;
  }
}
