package advertising;

/** The running advertising set's state, shared with its AdvertisingSetHandler. */
public abstract class AdvertisingController {
  public Object callback;
  public Object advertisingSet;
  public Object sink;
  /** The payload a restart starts the set again with once the stopped set is reported. */
  public byte[] pendingPayload;

  /** Status 0 is success (null); other codes are passed on as given. */
  public static Object statusOf(AdvertisingController controller, int status) {
    return status == 0 ? null : Integer.valueOf(status);
  }

  /** Starts the set with the payload; returns an error text or null. */
  public abstract String startAdvertising(byte[] payload);

  /** Starts the set again with the pending payload; returns the start's error text or null. */
  public String errorMessage(byte[] pending) {
    return startAdvertising(pending);
  }
}
