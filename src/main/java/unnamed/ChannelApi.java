/*
 * Thin static wrappers around NotificationChannel and NotificationManager calls keep these API 26
 * classes in one place. Several setters pass fixed values: no description, no group, lights off,
 * light colour 0, no vibration pattern and vibration off. removeObsoleteChannels keeps only the
 * ids in its list.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

import java.util.List;

/**
 * Notification channel calls (API 26 and up).
 */
public final class ChannelApi {
  public static NotificationChannel create(String id, String name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  public static void setDescription(NotificationChannel channel) {
    channel.setDescription(null);
  }

  public static void setGroup(NotificationChannel channel) {
    channel.setGroup(null);
  }

  public static void setShowBadge(NotificationChannel channel, boolean showBadge) {
    channel.setShowBadge(showBadge);
  }

  public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes audioAttributes) {
    channel.setSound(sound, audioAttributes);
  }

  public static void enableLights(NotificationChannel channel) {
    channel.enableLights(false);
  }

  public static void setLightColor(NotificationChannel channel) {
    channel.setLightColor(0);
  }

  public static void setVibrationPattern(NotificationChannel channel) {
    channel.setVibrationPattern(null);
  }

  public static void enableVibration(NotificationChannel channel) {
    channel.enableVibration(false);
  }

  public static void createChannels(NotificationManager manager, List<NotificationChannel> channels) {
    manager.createNotificationChannels(channels);
  }

  /** Deletes every channel that is none of the four of createChannels. */
  public static void removeObsoleteChannels(NotificationManager manager) {
    // A channel whose id is missing from this list is deleted on every call, so a new channel
    // needs its id added here.
    List<String> known = ListUtils.listOf(new Object[] {"captcha", "finished", "failed", "watch-quiet"});
    for (NotificationChannel channel : manager.getNotificationChannels()) {
      if (!known.contains(channel.getId())) {
        manager.deleteNotificationChannel(channel.getId());
      }
    }
  }
}
