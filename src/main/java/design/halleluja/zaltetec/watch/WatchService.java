/*
 * Runs as a sticky foreground service. Each start posts the status notification and rearms a timer
 * on the main looper. Every checkInterval, that timer sends the onCheck event through the app's
 * module context and schedules itself again. The static running and instance fields expose the
 * live service to other code and are cleared in onDestroy.
 */
package design.halleluja.zaltetec.watch;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kotlin.Pair;

import unnamed.ModuleContext;
import unnamed.ModuleEvents;
import unnamed.NotificationUtils;
import zaltetec.halleluja.design.MainApplication;
import zaltetec.halleluja.design.R;

/**
 * Keeps the watch going in the foreground: shows the status notification and asks the JS side
 * for a check (the event onCheck) at a fixed interval.
 */
public final class WatchService extends Service {
  /** 15 minutes between checks. */
  public static final long checkInterval = 900000;
  public static boolean running;
  public static WatchService instance;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final Runnable checkRunnable = this::runCheck;
  public Runnable activeCheck;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent, as on a sticky restart, leaves title null, so the fallback below is taken.
    String title = intent != null ? intent.getStringExtra("zaltetec.title") : null;
    String text = intent != null ? intent.getStringExtra("zaltetec.text") : null;
    // Started without strings (after boot): the last status, else the app's name.
    Pair<String, String> last = NotificationUtils.lastStatus;
    if (title == null) {
      title = last != null ? last.getFirst() : getString(R.string.app_name);
      text = last != null ? last.getSecond() : "";
    }
    // Recording the shown strings lets a later start without extras show them again.
    NotificationUtils.lastStatus = new Pair<>(title, text);
    startForeground(1, NotificationUtils.buildStatus(this, title, text));
    running = true;
    instance = this;
    // Removing first keeps repeated starts from stacking several timers, and each start restarts
    // the 15-minute wait.
    handler.removeCallbacks(checkRunnable);
    handler.postDelayed(checkRunnable, checkInterval);
    return START_STICKY;
  }

  public void runCheck() {
    // activeCheck is non-null only while the event is being sent.
    activeCheck = checkRunnable;
    ModuleEvents.send(((ModuleContext) ((MainApplication) getApplication()).delegate.getValue()).watch, "onCheck");
    activeCheck = null;
    // Reposting after the send keeps the chain going; removeCallbacks in onDestroy is what ends
    // it.
    handler.postDelayed(checkRunnable, checkInterval);
  }

  @Override
  public void onDestroy() {
    running = false;
    instance = null;
    handler.removeCallbacks(checkRunnable);
    super.onDestroy();
  }
}
