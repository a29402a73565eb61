/*
 * Starts a service that must call startForeground soon afterwards; the call exists only on API 26
 * and up.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ForegroundStarter {
  /** API 26 and up. */
  public static void start(Context context, Intent intent) {
    context.startForegroundService(intent);
  }
}
