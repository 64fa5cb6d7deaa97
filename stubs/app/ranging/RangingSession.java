// Stand-in for Play services' Nearby UWB session internals (no registry serves them): only the members the app calls.
package app.ranging;

import app.api.ServiceException;
import app.tasks.TaskSource;
import app.uwb.RangingParameters;

/** A started session: its task completes when the session ends; holder is set while camera odometry runs. */
public final class RangingSession {
  public static final class Odometry {
    public SessionHolder poller;
  }

  public final TaskSource taskSource = new TaskSource();
  public final Odometry odometry = new Odometry();
  public SessionHolder holder;
  public SettingsResult settings;

  public static RangingSession create(UwbClient client, RangingParameters params) throws ServiceException {
    return new RangingSession();
  }

  public void onSettingsResult(SettingsResult result) {
    settings = result;
  }
}
