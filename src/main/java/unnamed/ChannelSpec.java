/*
 * Id and importance are fixed at construction, while name starts null, badge starts on, and the
 * sound fields may be changed before the channel is made.
 */
package unnamed;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

/**
 * A notification channel to register; it sounds the default notification sound.
 */
public final class ChannelSpec {
  public final String id;
  public final int importance;
  public String name;
  public boolean showBadge = true;
  public Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
  public AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;

  public ChannelSpec(String id, int importance) {
    this.id = id;
    this.importance = importance;
  }
}
