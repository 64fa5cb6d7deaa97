// Stand-in for Play services' Nearby UWB API (no registry serves it): only the members the app calls.
package app.uwb;

import java.util.List;

public final class RangingParameters {
  public final int sessionId;
  public final byte[] sessionKey;
  public final ComplexChannel sessionInfo;
  public final List<UwbAddress> peers;

  public RangingParameters(int sessionId, byte[] sessionKey, ComplexChannel sessionInfo, List<UwbAddress> peers) {
    this.sessionId = sessionId;
    this.sessionKey = sessionKey;
    this.sessionInfo = sessionInfo;
    this.peers = peers;
  }
}
