/*
 * Holds one volatile reference that compareAndSet swaps only when it still holds the expected
 * object, compared by identity.
 */
package app.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A reference updated atomically through its field updater. */
public class AtomicRef {
  /**
   * The updater finds the field by its name and needs it volatile, so both must stay as declared.
   */
  public static final AtomicReferenceFieldUpdater<AtomicRef, Object> valueUpdater =
      AtomicReferenceFieldUpdater.newUpdater(AtomicRef.class, Object.class, "value");
  public volatile Object value;

  public AtomicRef(Object value) {
    this.value = value;
  }

  public boolean compareAndSet(Object expect, Object update) {
    return valueUpdater.compareAndSet(this, expect, update);
  }
}
