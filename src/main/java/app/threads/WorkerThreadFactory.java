/*
 * Names threads flutter-worker-0, -1 and so on, with one counter per factory, and marks them
 * daemon so they never keep the JVM alive.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Numbered background worker threads. */
public class WorkerThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger();

  @Override
  public Thread newThread(Runnable task) {
    Thread thread = new Thread(task, "flutter-worker-" + count.getAndIncrement());
    thread.setDaemon(true);
    return thread;
  }
}
