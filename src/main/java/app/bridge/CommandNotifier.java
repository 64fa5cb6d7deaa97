/*
 * Handles remote-command notifications. It builds them on the "commands" channel and group. On a
 * tap it accepts a command only if the tap's id matches the one stored for that type in the
 * preferences "command_notice". An accepted command is removed from preferences and queued in
 * pendingCommands under its type. The summary notification is then cancelled if no other command
 * notification with id 4 is active. handleTap is synchronized on the singleton, so two taps cannot
 * both claim the same stored command.
 */
package app.bridge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import vn.antline.dinhvi.R;
import vn.antline.kien_tim.MainActivity;

/**
 * Thông báo lệnh từ xa. Trạng thái lệnh chờ nằm trong SharedPreferences "command_notice"; khi
 * người dùng chạm thông báo, lệnh được chuyển vào {@link #pendingCommands}.
 */
public final class CommandNotifier {
  public static final CommandNotifier INSTANCE = new CommandNotifier();

  private static final String prefsName = "command_notice";

  /** Các loại lệnh được nhận khi chạm. */
  public static final Map<String, Integer> commandCodes = MapsKt.mapOf(
          new Pair<String, Integer>("locate", 6), new Pair<String, Integer>("nearby", 7));

  /** Lệnh đã được chạm (loại → nội dung lệnh). */
  public static final LinkedHashMap<String, String> pendingCommands = new LinkedHashMap<>();

  /** Gỡ thông báo tóm tắt "commands-summary" khi không còn thông báo lệnh nào khác với id 4. */
  public static void cancelSummaryIfEmpty(NotificationManager nm) {
    // Counts active command notifications. The summary itself is excluded: it shares id 4 but
    // carries the "commands-summary" tag.
    int alive = 0;
    for (StatusBarNotification sbn : nm.getActiveNotifications()) {
      if (sbn.getId() == 4 && !Intrinsics.areEqual(sbn.getTag(), "commands-summary")) ++alive;
    }
    // For example, one command notification left gives alive=1 and the summary stays; once it is
    // gone, alive=0 and the summary is cancelled.
    if (alive == 0) nm.cancel("commands-summary", 4);
  }

  /** Thông báo lệnh trên kênh "commands", tự gỡ khi chạm. */
  public static final Notification.Builder buildNotification(
      Context context, String title, String text, PendingIntent contentIntent) {
    final Notification.Builder builder = new Notification.Builder(context, "commands")
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(R.drawable.ic_stat_kien)
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
        .setGroup("commands");
    // Returned unbuilt, so callers can add settings before calling build.
    return builder;
  }

  public synchronized void handleTap(MainActivity activity, Intent intent) {
    if (intent == null) return;
    final String fire = intent.getStringExtra("command_tap");
    if (fire == null) return;
    final String type = intent.getStringExtra("command_tap_kind");
    if (type == null) return;
    final SharedPreferences prefs =
        activity.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    // The tap must name a known type and carry the id stored for it. For example, with "a1" stored
    // for "locate", a tap with "a1" proceeds; a second such tap finds the key removed and returns.
    if (!commandCodes.containsKey(type) || !fire.equals(prefs.getString(type, null))) return;
    // Lệnh chỉ được nhận một lần: xoá khỏi prefs trước khi đưa vào danh sách chờ.
    final String command = prefs.getString(type + ".command", null);
    prefs.edit().remove(type).remove(type + ".command").apply();
    // A missing command body is queued as an empty string, so the type still counts as tapped.
    pendingCommands.put(type, command != null ? command : "");
    // Checked after every accepted tap, because the tapped notification may have been the last
    // command notification.
    cancelSummaryIfEmpty((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
  }
}
