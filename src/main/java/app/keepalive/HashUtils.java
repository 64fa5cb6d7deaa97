package app.keepalive;

public final class HashUtils {
  /** Spreads a hash code's bits (murmur3 mixing) so that low bits index a power-of-two table well. */
  public static int smear(int hashCode) {
    return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
  }
}
