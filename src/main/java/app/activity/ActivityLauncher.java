package app.activity;

import android.app.Activity;
import android.content.Intent;

/** Launches an intent for a result that comes back to the activity under its request code. */
public class ActivityLauncher {
  public final Activity activity;
  public final int requestCode;

  public ActivityLauncher(Activity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  public void launch(Intent intent) {
    activity.startActivityForResult(intent, requestCode);
  }
}
