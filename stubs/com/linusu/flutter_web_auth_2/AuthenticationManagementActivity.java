// Stand-in for flutter_web_auth_2's sign-in activity (a pub.dev plugin, not in any Maven registry): only the members the app calls.
package com.linusu.flutter_web_auth_2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import app.activity.ActivityLauncher;
import app.browser.AuthTabIntent;
import app.customtabs.CustomTabsIntent;
import app.plugin.PluginHandler;

/** Opens the sign-in page given by the extras, in an auth tab (result to launcher) or a custom tab. */
public class AuthenticationManagementActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri url = Uri.parse(getIntent().getStringExtra("authUrl"));
    String scheme = getIntent().getStringExtra("callbackUrlScheme");
    PluginHandler tab = getIntent().getBooleanExtra("preferAuthTab", false)
        ? new PluginHandler(18, new AuthTabIntent()) : new PluginHandler(0, new CustomTabsIntent());
    tab.launchAuth(this, new ActivityLauncher(this, 1), url, scheme);
  }
}
