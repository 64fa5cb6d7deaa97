// Stand-in for the firebase_messaging plugin (a Flutter plugin no registry here serves): its method
// channel answers Messaging#getToken with the app's push token, a failure as an error reply.
package push;

import app.channel.BinaryMessenger;
import app.channel.MethodCallHandler;
import app.channel.MethodChannel;
import app.keepalive.Message;
import app.platform.MethodResult;
import java.util.Map;

public final class MessagingPlugin implements MethodCallHandler {
  private final Messaging messaging;

  public MessagingPlugin(BinaryMessenger messenger, Messaging messaging) {
    this.messaging = messaging;
    new MethodChannel(messenger, "plugins.flutter.io/firebase_messaging").setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(Message call, MethodResult result) {
    if (!"Messaging#getToken".equals(call.method)) result.notImplemented();
    else messaging.getToken().addOnCompleteListener(Runnable::run, task -> {
      if (task.isSuccessful()) result.success(Map.of("token", task.getResult()));
      else result.error("firebase_messaging", task.getException().getMessage(), null);
    });
  }
}
