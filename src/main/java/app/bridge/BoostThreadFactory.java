/*
 * Thread factory that names every new thread "boost-bridge". Each thread inherits priority and
 * daemon status from the thread that creates it.
 */
package app.bridge;

import java.util.concurrent.ThreadFactory;

/** Tạo luồng tên {@code boost-bridge}. */
public final class BoostThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, "boost-bridge");
  }
}
