/*
 * Reads the shared-stream Uri from an intent; below API 33 the typed call does not exist and
 * throws NoSuchMethodError.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class IntentExtras {
  // The typed form of getParcelableExtra, from API 33.
  public static Uri getStreamExtra(Intent intent) {
    return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
  }
}
