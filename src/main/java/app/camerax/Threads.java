/*
 * Tells whether the calling thread is the one running the main looper.
 */
package app.camerax;

import android.os.Looper;

public final class Threads {
  public static boolean isMainThread() {
    return Looper.getMainLooper().isCurrentThread();
  }
}
