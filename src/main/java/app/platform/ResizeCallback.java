package app.platform;

import java.util.HashMap;
import java.util.Map;

/** Answers a resize with the size the view got, in logical pixels. */
public class ResizeCallback {
  public final MethodResult result;
  public final int kind;

  public ResizeCallback(MethodResult result, int kind) {
    this.result = result;
    this.kind = kind;
  }

  public void run(double width, double height) {
    Map<String, Object> size = new HashMap<>();
    size.put("width", width);
    size.put("height", height);
    result.success(size);
  }
}
