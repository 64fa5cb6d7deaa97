package app.channel;

/** A method call handler: the call and the result it answers through. */
public interface CallHandler {
  void onMethodCall(MethodCall call, Result result);
}
