/*
 * Singleton start result for a successful start. As with NoTypes, all instances are equal whatever
 * their message and share one constant hash.
 */
package app.bridge;

import start.StartResult;

/** Kết quả khi bật được. */
public final class StartedState extends StartResult {
  public static final StartedState INSTANCE = new StartedState("bật được");

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StartedState)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Constant, because equals ignores the message.
    return -1065559649;
  }

  @Override
  public final String toString() {
    return "Started";
  }

  public StartedState(String message) {
    super(message);
  }
}
