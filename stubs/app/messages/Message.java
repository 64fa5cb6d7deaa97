// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.messages;

/** A device, known by its address. */
public final class Message {
  public final Payload address;

  public Message(Payload address) {
    this.address = address;
  }
}
