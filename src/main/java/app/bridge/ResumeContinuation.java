/*
 * Holds the suspension state for Coordinator.resumeFrom: the owning coordinator, the state-machine
 * label and the last result.
 */
package app.bridge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation cho {@link Coordinator#resumeFrom}; bit cao nhất của {@code label} đánh dấu lần gọi lại. */
public final class ResumeContinuation extends ContinuationImpl {
  public final Coordinator owner;
  public int label;
  public Object result;

  public ResumeContinuation(Coordinator owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this as a resumption with a stored result rather than a fresh
    // call.
    this.label |= Integer.MIN_VALUE;
    // Re-enters resumeFrom with this continuation, which carries the label to continue from.
    return Coordinator.resumeFrom(owner, this);
  }
}
