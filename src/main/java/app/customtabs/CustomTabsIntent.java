package app.customtabs;

import android.content.Intent;
import android.os.Bundle;

/** A custom tab: a browser view intent carrying the (empty) session extra, opened with startAnimationBundle. */
public class CustomTabsIntent {
  public final Intent intent = new Intent(Intent.ACTION_VIEW);
  public Bundle startAnimationBundle;

  public CustomTabsIntent() {
    Bundle extras = new Bundle();
    extras.putBinder("android.support.customtabs.extra.SESSION", null);
    intent.putExtras(extras);
  }
}
