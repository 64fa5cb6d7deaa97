// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package session;

import app.channels.Endpoint;
import java.util.HashMap;
import java.util.Map;
import model.PeerAddress;
import model.RangingResult;

/** Hears a session's results and stops and passes each to its endpoint as a map. */
public class SessionCallback {
  public final Endpoint endpoint;

  public SessionCallback(Endpoint endpoint) {
    this.endpoint = endpoint;
  }

  public void onResult(PeerAddress peer, RangingResult result) {
    Map<String, Object> event = new HashMap<>();
    event.put("peer", peer.address.bytes);
    event.put("distance", (double) result.distance.value);
    if (result.azimuth != null) event.put("azimuth", (double) result.azimuth.value);
    if (result.elevation != null) event.put("elevation", (double) result.elevation.value);
    endpoint.transport.send(event);
  }

  public void onStopped(PeerAddress peer, int reason) {
    endpoint.transport.send(Map.of("peer", peer.address.bytes, "stopped", reason));
  }
}
