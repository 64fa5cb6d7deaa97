package app.keepalive;

import java.util.Map;

/** A method call: X the method name, Y the arguments. */
public class oa_2 {
  public final Object X;
  public final Object Y;

  public oa_2(Object method, Object arguments) {
    X = method;
    Y = arguments;
  }

  /** The argument under key, when the arguments are a map; null otherwise. */
  public Object j(String key) {
    return Y instanceof Map ? ((Map<?, ?>) Y).get(key) : null;
  }
}
