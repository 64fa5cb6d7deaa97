package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's event log, kept as a JSON array of {t, e} under "events" in the "diagnostics" preferences. */
public final class EngineDiagnostics {
  public static final EngineDiagnostics INSTANCE = new EngineDiagnostics();
  public static final long processStartMs = System.currentTimeMillis();
  public static final List<String> pushKinds = Arrays.asList("high", "normal");

  /** Logs the event and records it; at 0 stands for now (mask is the caller's default-argument mask). */
  public static void log(Context context, String event, long at, int mask) {
    Log.i("KienTim", event);
    record(context, event, at, mask);
  }

  public static void record(Context context, String event, long at, int mask) {
    synchronized (INSTANCE) {
      SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("diagnostics", 0);
      JSONArray events;
      try {
        events = new JSONArray(prefs.getString("events", "[]"));
        events.put(new JSONObject().put("t", at == 0L ? System.currentTimeMillis() : at).put("e", event));
      } catch (JSONException e) {
        events = new JSONArray();
      }
      prefs.edit().putString("events", events.toString()).apply();
    }
  }
}
