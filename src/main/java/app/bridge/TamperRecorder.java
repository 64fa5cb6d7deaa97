/*
 * Appends a tamper event to a JSON array stored under "events" in the private preferences
 * "tamper", skips names already queued, then logs the event. The method is synchronized on the
 * singleton, so calls through it do not interleave their read, check and write of the array.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Ghi sự kiện xâm phạm vào SharedPreferences "tamper" để chờ gửi. */
public final class TamperRecorder {
  public static final TamperRecorder INSTANCE = new TamperRecorder();

  /** Ghi một sự kiện; bỏ qua nếu sự kiện cùng tên đã có trong danh sách chờ. */
  public synchronized void recordEvent(Context context, String event, long atMs) {
    try {
      final SharedPreferences prefs =
          context.getApplicationContext().getSharedPreferences("tamper", Context.MODE_PRIVATE);
      // A missing key starts from an empty array.
      final JSONArray events = new JSONArray(prefs.getString("events", "[]"));
      for (int i = 0; i < events.length(); i++) {
        // Matches on event name only. A repeat with a newer atMs is dropped and the first
        // timestamp is kept.
        if (Intrinsics.areEqual(events.getJSONObject(i).optString("event"), event)) return;
      }
      events.put(new JSONObject().put("event", event).put("at_ms", atMs));
      // commit writes synchronously, so the array is stored before the log line is written.
      prefs.edit().putString("events", events.toString()).commit();
      EngineDiagnostics.log(context, "tamper: " + event + " chờ gửi", 0L, 12);
    } catch (JSONException e) {
      // The JSONException is thrown on as-is without a checked declaration, not wrapped in another
      // exception.
      throw sneakyThrow(e);
    }
  }

  /** Ném lại ngoại lệ mà không cần khai báo. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged. The
    // RuntimeException return type only lets callers write "throw".
    throw (T) thrown;
  }
}
