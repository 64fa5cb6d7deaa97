package app.keepalive;

/** A method call under its plain names: method and arguments, also read as name and value. */
public class Message extends oa_2 {
  public final String method;
  public final Object arguments;

  public Message(String method, Object arguments) {
    super(method, arguments);
    this.method = method;
    this.arguments = arguments;
  }

  public Object argument(String key) {
    return j(key);
  }

  public Object getName() {
    return X;
  }

  public Object getValue() {
    return Y;
  }
}
