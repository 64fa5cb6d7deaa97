package app.browser;

import android.content.Intent;

/** An auth tab: a browser view intent asked to open as an auth tab. */
public class AuthTabIntent {
  public final Intent intent =
      new Intent(Intent.ACTION_VIEW).putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true);
}
