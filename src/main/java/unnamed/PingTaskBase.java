/*
 * One scheduler thread is shared by every instance, so a slow sendPing holds up the other
 * instances' timeouts. enter and isTimedOut are synchronized and are meant to be paired, since
 * isTimedOut cancels the future that enter stored.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A timeout: enter arms it; when it runs out, sendPing runs on the timer thread.
 */
public abstract class PingTaskBase {
  public static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
  public ScheduledFuture<?> pending;
  public volatile boolean timedOut;

  public synchronized void enter(long nanos) {
    // Reset before scheduling so an earlier expiry does not carry over into this one.
    timedOut = false;
    pending = timer.schedule(() -> {
      timedOut = true;
      sendPing();
    }, nanos, TimeUnit.NANOSECONDS);
  }

  /**
   * Disarms the timeout and says whether it ran out.
   */
  public synchronized boolean isTimedOut() {
    // cancel(false) lets a sendPing that has already started finish; calling this before enter
    // throws NullPointerException because pending is still null.
    pending.cancel(false);
    return timedOut;
  }

  public abstract void sendPing();
}
