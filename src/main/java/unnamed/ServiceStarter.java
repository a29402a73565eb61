/*
 * Starts WatchService with the notification title and text as intent extras, through
 * ForegroundStarter on API 26 and later and through plain startService on older versions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import design.halleluja.zaltetec.watch.WatchService;

public final class ServiceStarter {
  /** Starts the watch service with the status notification's title and text. */
  public static void start(Context context, String title, String text) {
    Intent intent = new Intent(context, WatchService.class)
        .putExtra("zaltetec.title", title)
        .putExtra("zaltetec.text", text);
    if (Build.VERSION.SDK_INT >= 26) {
      ForegroundStarter.start(context, intent);
    } else {
      context.startService(intent);
    }
  }
}
