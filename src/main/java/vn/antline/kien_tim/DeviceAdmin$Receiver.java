package vn.antline.kien_tim;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import app.bridge.TamperRecorder;

/** The device admin receiver; disabling admin is kept as a tamper event. */
public class DeviceAdmin$Receiver extends DeviceAdminReceiver {
  @Override
  public void onDisabled(Context context, Intent intent) {
    TamperRecorder.INSTANCE.recordEvent(context, "admin_disabled", System.currentTimeMillis());
  }
}
