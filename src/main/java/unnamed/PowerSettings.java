/*
 * Opens device power or autostart settings. openFirst tries a list of intents in order and starts
 * the first one that some activity handles. currentVendor looks up maker-specific settings by the
 * lower-cased manufacturer name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;
import java.util.Locale;

public final class PowerSettings {
  /** Starts the first of the intents that an activity answers; none when no activity does. */
  public static void openFirst(Context context, List<Intent> intents) {
    for (Intent intent : intents) {
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return;
      }
    }
  }

  /** The autostart settings of this device's maker, or null for an unknown maker. */
  public static VendorSettings currentVendor() {
    return VendorSettings.known.get(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
  }
}
