// Stand-in for flutter_web_auth_2's plugin class (a pub.dev plugin, not in any Maven registry): its method channel.
package com.linusu.flutter_web_auth_2;

import android.content.Context;
import android.content.Intent;
import app.channel.BinaryMessenger;
import app.channel.MethodCallHandler;
import app.channel.MethodChannel;
import app.keepalive.Message;
import app.platform.MethodResult;
import java.util.HashMap;
import java.util.Map;

/**
 * "flutter_web_auth_2": authenticate starts the sign-in activity, whose redirect or result answers the call;
 * options.preferEphemeral asks a custom tab (this browser has no ephemeral auth tab), anything else an auth tab.
 */
public class FlutterWebAuth2Plugin implements MethodCallHandler {
  /** Sign-ins waiting for their redirect, by callback scheme. */
  public static final Map<String, MethodResult> callbacks = new HashMap<>();
  private final Context context;

  public FlutterWebAuth2Plugin(Context context, BinaryMessenger messenger) {
    this.context = context;
    new MethodChannel(messenger, "flutter_web_auth_2").setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(Message call, MethodResult result) {
    Map<?, ?> options = (Map<?, ?>) call.argument("options");
    if (call.method.equals("authenticate")) {
      callbacks.put((String) call.argument("callbackUrlScheme"), result);
      context.startActivity(new Intent(context, AuthenticationManagementActivity.class)
          .putExtra("authUrl", (String) call.argument("url"))
          .putExtra("callbackUrlScheme", (String) call.argument("callbackUrlScheme"))
          .putExtra("preferAuthTab", !Boolean.TRUE.equals(options.get("preferEphemeral")))
          .putExtra("httpsHost", (String) options.get("httpsHost"))
          .putExtra("httpsPath", (String) options.get("httpsPath")));
    } else if (call.method.equals("cleanUpDanglingCalls")) {
      callbacks.values().forEach(dangling -> dangling.error("CANCELED", "User canceled login", null));
      callbacks.clear();
      result.success(null);
    } else {
      result.notImplemented();
    }
  }
}
