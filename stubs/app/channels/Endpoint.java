// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.channels;

/** Where a session's events go; the transport answers each send with a Failure when it could not take it. */
public final class Endpoint {
  public interface Transport {
    Object send(Object event);
  }

  public final Transport transport;

  public Endpoint(Transport transport) {
    this.transport = transport;
  }
}
