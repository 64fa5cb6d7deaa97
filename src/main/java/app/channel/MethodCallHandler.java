package app.channel;

import app.keepalive.Message;
import app.platform.MethodResult;

/** Handles the method calls that arrive on a MethodChannel. */
public interface MethodCallHandler {
  void onMethodCall(Message call, MethodResult result);
}
