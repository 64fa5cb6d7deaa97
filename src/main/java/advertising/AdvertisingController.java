package advertising;

import java.nio.charset.StandardCharsets;

/** The running advertising set's state, shared with its AdvertisingSetHandler. */
public class AdvertisingController {
  public Object callback;
  public Object advertisingSet;
  public Object sink;
  public Object pendingError;

  /** Status 0 is success (null); other codes are passed on as given. */
  public static Object statusOf(AdvertisingController controller, int status) {
    return status == 0 ? null : Integer.valueOf(status);
  }

  public String errorMessage(byte[] pending) {
    return pending.length == 0 ? null : new String(pending, StandardCharsets.UTF_8);
  }
}
