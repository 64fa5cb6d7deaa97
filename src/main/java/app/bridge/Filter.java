/*
 * Immutable holder of a priority and two flags, active and persistent, with no behaviour of its
 * own.
 */
package app.bridge;

public final class Filter {
  public final int priority;

  public final boolean active;

  public final boolean persistent;

  public Filter(int priority, boolean active, boolean persistent) {
    this.priority = priority;
    this.active = active;
    this.persistent = persistent;
  }
}
