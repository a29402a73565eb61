/*
 * Builds the watch service's status notification on the watch-quiet channel and keeps the last
 * shown title and text for restarts that come without extras.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

import zaltetec.halleluja.design.R;

public final class NotificationUtils {
  /** The title and text of the status notification last posted. */
  public static Pair<String, String> lastStatus;

  /** The ongoing status notification of the watch service; tapping it opens the app. */
  public static Notification buildStatus(Context context, String title, String text) {
    NotificationBuilder builder = new NotificationBuilder(context, "watch-quiet");
    builder.notification.icon = R.drawable.zaltetec_watch;
    builder.contentTitle = NotificationBuilder.limitLength(title);
    builder.contentText = NotificationBuilder.limitLength(text);
    // This is null when the package has no launcher activity, and then the notification gets no
    // tap action.
    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent for the same request code, and
    // FLAG_IMMUTABLE keeps other apps from altering it.
    if (launchIntent != null) {
      // Request code 1, the status slot.
      builder.contentIntent = PendingIntent.getActivity(context, 1, launchIntent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    // An ongoing notification cannot be swiped away by the user.
    builder.addFlag(Notification.FLAG_ONGOING_EVENT);
    return builder.build();
  }
}
