/*
 * Gathers title, texts, intent, timeout, category, priority and style in fields, and build turns
 * them into one platform Notification.Builder chain. The icon and defaults are read from the
 * placeholder notification field. Flags set on that field with addFlag are ORed into the built
 * result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Collects a notification's parts; the caller sets icon, defaults and flags on {@code notification}.
 */
public final class NotificationBuilder {
  public final Context context;
  public final String channelId;
  public final Notification notification = new Notification();
  public CharSequence contentTitle;
  public CharSequence contentText;
  public CharSequence subText;
  public PendingIntent contentIntent;
  public long timeout;
  public String category;
  public int priority;
  public TextStyle style;

  public NotificationBuilder(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  /** Caps a text at 5120 chars. */
  public static CharSequence limitLength(CharSequence text) {
    // For example, a 6000-char text comes back as its first 5120 chars, while null and shorter
    // texts pass through unchanged.
    return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
  }

  public void addFlag(int flag) {
    notification.flags |= flag;
  }

  public void setStyle(TextStyle style) {
    this.style = style;
  }

  public Notification build() {
    Notification.Builder builder = new Notification.Builder(context)
        .setSmallIcon(notification.icon)
        .setDefaults(notification.defaults)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setSubText(subText)
        .setContentIntent(contentIntent)
        .setCategory(category)
        .setPriority(priority);
    // Channels and timeouts exist only from API 26, so below that the channel id and timeout
    // fields are ignored.
    if (Build.VERSION.SDK_INT >= 26) {
      builder.setChannelId(channelId).setTimeoutAfter(timeout);
    }
    if (style != null) {
      builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
    }
    Notification built = builder.build();
    // The flags are ORed in after build so that flags like FLAG_ONGOING_EVENT sit on top of those
    // the builder set.
    built.flags |= notification.flags;
    return built;
  }
}
