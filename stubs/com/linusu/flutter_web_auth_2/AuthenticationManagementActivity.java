// Stand-in for flutter_web_auth_2's sign-in activity (a pub.dev plugin, not in any Maven registry): only the members the app calls.
package com.linusu.flutter_web_auth_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.activity.ActivityLauncher;
import app.browser.AuthTabIntent;
import app.customtabs.CustomTabsIntent;
import app.platform.MethodResult;
import app.plugin.PluginHandler;

/**
 * Opens the sign-in page given by the extras, in an auth tab (result to launcher) or a custom tab; an https callback
 * goes to the host and path given. The auth tab's result or the redirect to the callback answers Dart and finishes.
 */
public class AuthenticationManagementActivity extends Activity {
  private String scheme;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri url = Uri.parse(getIntent().getStringExtra("authUrl"));
    scheme = getIntent().getStringExtra("callbackUrlScheme");
    String host = getIntent().getStringExtra("httpsHost"), path = getIntent().getStringExtra("httpsPath");
    PluginHandler tab = getIntent().getBooleanExtra("preferAuthTab", false)
        ? new PluginHandler(18, new AuthTabIntent()) : new PluginHandler(0, new CustomTabsIntent());
    if (scheme.equals("https") && host != null && path != null) {
      tab.launchHttpsAuth(this, new ActivityLauncher(this, 1), url, host, path);
    } else {
      tab.launchAuth(this, new ActivityLauncher(this, 1), url, scheme);
    }
  }

  /** The auth tab's result: the URL it was redirected to, or a cancel. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    answer(resultCode == RESULT_OK ? data.getData() : null);
  }

  /** The browser's redirect to the callback scheme. */
  @Override
  protected void onNewIntent(Intent intent) {
    answer(intent.getData());
  }

  private void answer(Uri redirect) {
    MethodResult callback = FlutterWebAuth2Plugin.callbacks.remove(scheme);
    if (redirect != null) callback.success(redirect.toString());
    else callback.error("CANCELED", "User canceled authentication", null);
    finish();
  }
}
