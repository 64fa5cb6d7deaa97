package app.keepalive;

import app.channel.MethodCall;
import app.channel.MethodCallHandler;
import app.platform.MethodResult;
import java.util.HashMap;

/**
 * A method call under its plain names: method and arguments, also read as name and value. Built
 * around a single value it holds a channel's handler; as the "flutter/keyboard" handler it answers
 * getKeyboardState with the pressed keys (physical -> logical), none under this engine. As a
 * service API it holds the API's name and its client builder.
 */
public class Message extends MethodCall implements MethodCallHandler, common.ApiHandle {
  public final String method;
  public final Object arguments;

  public Message(String method, Object arguments) {
    super(method, arguments);
    this.method = method;
    this.arguments = arguments;
  }

  public Message(String name, Object clientBuilder, Object clientKey) {
    this(name, clientBuilder);
  }

  public Message(Object value) {
    this(null, value);
  }

  @Override
  public void onMethodCall(Message call, MethodResult result) {
    if ("getKeyboardState".equals(call.method)) result.success(new HashMap<Long, Long>());
    else result.notImplemented();
  }

  public Object getName() {
    return method;
  }

  public Object getValue() {
    return arguments;
  }
}
