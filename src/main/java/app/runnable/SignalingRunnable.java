/*
 * Runs a task for a thread that is waiting on a latch.
 */
package app.runnable;

import java.util.concurrent.CountDownLatch;

/** Runs the task, then counts the latch down. */
public class SignalingRunnable implements Runnable {
  public final int kind;
  public final Runnable task;
  public final CountDownLatch latch;

  public SignalingRunnable(int kind, Runnable task, CountDownLatch latch) {
    this.kind = kind;
    this.task = task;
    this.latch = latch;
  }

  @Override
  public void run() {
    // The finally block counts down even when the task throws, so a thread awaiting the latch is
    // not left blocked; the exception still propagates.
    try {
      task.run();
    } finally {
      latch.countDown();
    }
  }
}
