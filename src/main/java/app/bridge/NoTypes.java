/*
 * Singleton start result for missing Bluetooth or location permission. All NoTypes instances are
 * equal and share one fixed hash, so an instance built with another message still matches
 * INSTANCE.
 */
package app.bridge;

import start.StartResult;

/** Kết quả khi chưa có quyền Bluetooth hay vị trí. */
public final class NoTypes extends StartResult {
  public static final NoTypes INSTANCE = new NoTypes("chưa có quyền Bluetooth hay vị trí");

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NoTypes)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A constant hash, consistent with equals treating all instances alike.
    return -1363057578;
  }

  @Override
  public final String toString() {
    return "NoTypes";
  }

  public NoTypes(String message) {
    super(message);
  }
}
