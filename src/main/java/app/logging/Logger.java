/*
 * Writes the message to the Android log at the given priority under tag "HttpRequest".
 */
package app.logging;

import android.util.Log;

public final class Logger {
  public static void log(int priority, String message) {
    Log.println(priority, "HttpRequest", message);
  }
}
