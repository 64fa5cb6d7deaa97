/*
 * Defines the fixed notification channels: one pairing channel and a list of five alert-type
 * channels, each with its own importance.
 */
package app.bridge;

import android.app.NotificationManager;

import java.util.List;

/** Các kênh thông báo theo loại báo, cùng kênh ghép đôi riêng. */
public abstract class AlertTypes {

  /**
   * Kept outside alertTypes, so code that iterates over that list does not see it.
   */
  public static final Channel pairingAlert =
      new Channel("pairing", "Ghép và chia sẻ", NotificationManager.IMPORTANCE_HIGH);

  /**
   * Battery is the only channel with default importance and quiet the only one with low
   * importance; the other three are high.
   */
  public static final List<Channel> alertTypes =
      kotlin.collections.CollectionsKt.listOf(
          new Channel[] {
            new Channel("presence", "Mất / có lại liên lạc", NotificationManager.IMPORTANCE_HIGH),
            new Channel("zones", "Ra / vào vùng", NotificationManager.IMPORTANCE_HIGH),
            new Channel("battery", "Pin yếu", NotificationManager.IMPORTANCE_DEFAULT),
            new Channel("tamper", "Tắt quyền, tắt hẳn app", NotificationManager.IMPORTANCE_HIGH),
            new Channel("quiet", "Trong giờ yên lặng", NotificationManager.IMPORTANCE_LOW)
          });
}
