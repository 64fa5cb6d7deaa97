package app.channel;

import java.util.Map;

/** A method call: the method name and the arguments. */
public class MethodCall {
  public final Object method;
  public final Object arguments;

  public MethodCall(Object method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** The argument under key, when the arguments are a map; null otherwise. */
  public Object argument(String key) {
    return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
  }
}
