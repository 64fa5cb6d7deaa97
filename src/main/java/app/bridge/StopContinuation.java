/*
 * Holds the suspension state for Coordinator.stopFrom: the owning coordinator, the label, a saved
 * session State and the last resumed value.
 */
package app.bridge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.State;

/** Continuation cho {@link Coordinator#stopFrom}; bit cao nhất của {@code label} đánh dấu lần gọi lại. */
public final class StopContinuation extends ContinuationImpl {
  public final Coordinator owner;
  public int label;
  public State state;
  public Object value;

  public StopContinuation(Coordinator owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks this as a resumption. stopFrom is then re-entered with this continuation,
    // whose fields carry the saved state.
    this.label |= Integer.MIN_VALUE;
    return Coordinator.stopFrom(owner, false, null, this);
  }
}
