/*
 * Looks up the device policy service and this app's admin receiver component, and says whether
 * device admin can be used on this device.
 */
package app.bridge;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import vn.antline.kien_tim.DeviceAdmin$Receiver;

/** The device admin that may lock the screen. */
public final class AdminPolicy {
  public final Object context;
  public final Object policyManager;
  public final Object component;

  public AdminPolicy(Context context) {
    this.context = context;
    this.policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    this.component = new ComponentName(context, DeviceAdmin$Receiver.class);
  }

  public Boolean isSupported() {
    // A missing policy service short-circuits before the package manager is asked about the device
    // admin feature.
    return policyManager != null && ((Context) context).getPackageManager().hasSystemFeature("android.software.device_admin");
  }
}
