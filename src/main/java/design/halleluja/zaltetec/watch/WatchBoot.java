/*
 * Restarts the watch service after a device boot or an app update, but only when the "autostart"
 * flag in the "zaltetec.watch" preferences is true and notifications are enabled. On API 26 and
 * later the start goes through ForegroundStarter, and below that through plain startService. Any
 * RuntimeException from the start is swallowed.
 */
package design.halleluja.zaltetec.watch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.ForegroundStarter;
import unnamed.NotificationHelper;

public final class WatchBoot extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction()) || "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // A missing "autostart" value reads as false, so nothing starts until it has been set
            // to true.
            if (!context.getSharedPreferences("zaltetec.watch", Context.MODE_PRIVATE).getBoolean("autostart", false) || !new NotificationHelper(context).manager.areNotificationsEnabled()) {
                return;
            }
            try {
                Intent serviceIntent = new Intent(context, WatchService.class);
                if (Build.VERSION.SDK_INT >= 26) {
                    ForegroundStarter.start(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } catch (RuntimeException e) {
                // The service may be refused at this point; autostart is best effort.
            }
        }
    }
}
