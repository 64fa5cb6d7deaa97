// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package model;

public final class ReasonInfo {
  public final int type;
  public final int reason;

  public ReasonInfo(int type, int reason) {
    this.type = type;
    this.reason = reason;
  }
}
