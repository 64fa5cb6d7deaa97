// Stand-in for the ARCore odometry poller of a fused session (ARCore is a host library no registry serves): only the members the app calls.
package app.ranging;

/** Polls camera odometry for a session; code is the last tracking state. */
public final class SessionHolder {
  public static final app.logging.TaggedLogger logger = new app.logging.TaggedLogger("SessionHolder");
  public com.google.ar.core.Session session;
  public Integer code;
  boolean running;

  public boolean isRunning() {
    return running;
  }

  public void stopPolling() {
    running = false;
  }

  public void handleEvent(RangingEvent event) {
    code = event.code;
  }
}
