/*
 * Wraps one single-thread scheduled executor, so delayed tasks never overlap; delays are in
 * nanoseconds, and nothing here shuts the thread down, which StreamPiecesTest does through
 * executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a connection's writes in order on one thread.
 */
public final class WriterQueue {
  public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  public void schedule(Runnable task, long delayNanos) {
    executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS);
  }
}
