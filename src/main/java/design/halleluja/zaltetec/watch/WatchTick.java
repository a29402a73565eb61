/*
 * On each broadcast, runs a watch check at once if the service instance exists, is running and has
 * no active check. It first removes any pending checkRunnable from the service handler.
 */
package design.halleluja.zaltetec.watch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WatchTick extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WatchService service = WatchService.instance;
        if (service != null && WatchService.running && service.activeCheck == null) {
            service.handler.removeCallbacks(service.checkRunnable);
            service.runCheck();
        }
    }
}
