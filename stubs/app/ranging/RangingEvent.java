// Stand-in for the ARCore odometry event of a fused session (ARCore is a host library no registry serves): only the members the app calls.
package app.ranging;

public final class RangingEvent {
  public final Integer code;

  public RangingEvent(Integer code) {
    this.code = code;
  }
}
