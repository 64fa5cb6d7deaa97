package vn.antline.kien_tim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import vn.antline.dinhvi.R;

/** The keep-alive foreground service: one ongoing notification, an optional wake lock and location type. */
public class KeepAliveService extends Service {
  /** The running service, or null. */
  public static KeepAliveService instance;

  private PowerManager.WakeLock wakeLock;
  /** The ongoing notification as last configured, without the sending line. */
  private Notification.Builder builder;
  public boolean sending;

  /** Re-posts the ongoing notification with the sending state shown. */
  public void notice(boolean sending) {
    this.sending = sending;
    if (builder != null) getSystemService(NotificationManager.class).notify(1, shown());
  }

  private Notification shown() {
    return builder.setSubText(sending ? getString(R.string.keep_alive_sending) : null).build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // A restarted service shows the state the notice channel last stored.
    sending = getSharedPreferences("keep_alive", 0).getBoolean("sending", false);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      reconfigure(intent.getStringExtra("title"), intent.getStringExtra("text"),
          intent.getBooleanExtra("wakeLock", false), intent.getBooleanExtra("location", false),
          intent.getBooleanExtra("background", false), intent.getBooleanExtra("blocked", false),
          intent.getBooleanExtra("lost", false), intent.getStringExtra("lostMessage"), true);
    }
    return START_STICKY;
  }

  /** Shows the notification for the given state; a lost device shows its lost message. */
  public void reconfigure(String title, String text, boolean holdWakeLock, boolean location, boolean background,
      boolean blocked, boolean lost, String lostMessage, boolean starting) {
    NotificationManager manager = getSystemService(NotificationManager.class);
    manager.createNotificationChannel(new NotificationChannel("keep_alive", getString(R.string.app_name),
        NotificationManager.IMPORTANCE_LOW));
    builder = new Notification.Builder(this, "keep_alive")
        .setSmallIcon(R.drawable.ic_stat_kien)
        .setContentTitle(title)
        .setContentText(lost && lostMessage != null ? lostMessage : text)
        .setOngoing(true);
    Notification notification = shown();
    if (location) {
      startForeground(1, notification, 8);
    } else {
      startForeground(1, notification);
    }
    if (holdWakeLock && wakeLock == null) {
      wakeLock = getSystemService(PowerManager.class).newWakeLock(1, "KienTim:keepalive");
      wakeLock.acquire();
    } else if (!holdWakeLock && wakeLock != null) {
      wakeLock.release();
      wakeLock = null;
    }
  }

  @Override
  public void onDestroy() {
    if (wakeLock != null) wakeLock.release();
    instance = null;
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
