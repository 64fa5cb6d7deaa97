/*
 * Wraps the given value in a new AtomicRef on every call.
 */
package app.keepalive;

import app.atomic.AtomicRef;

public final class AtomicRefs {
  public static AtomicRef of(Object value) {
    return new AtomicRef(value);
  }
}
