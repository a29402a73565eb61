/*
 * report logs an error under the tag zaltetec; noMatchingBranch always throws, for switch cases
 * that no branch handles.
 */
package unnamed;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
  public static void report(Throwable error) {
    Log.e("zaltetec", "startup failed", error);
  }

  public static void noMatchingBranch() {
    throw new NoWhenBranchMatchedException();
  }
}
