/*
 * Prints the state that MainApplication's start left in the stub libraries. It then asks the
 * package manager which activity takes a text/plain ACTION_SEND and starts that activity with a
 * sample share. Finally it prints whether the activity is finishing and the title and text extras
 * it ends up with.
 */
package zaltetec.halleluja.design;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BuildChannelConfig;
import unnamed.VariantFlagsProvider;

/**
 * Starts the app in Robolectric and prints what came of it (see README): not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    // Robolectric has already run the application's onCreate, so the printed channel, libraries
    // and flags reflect startup.
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName() + ", channel "
        + BuildChannelConfig.current + ", native libraries " + SoLoader.loaded + ", flags variant "
        + ((VariantFlagsProvider) ReactNativeFeatureFlagsCxxInterop.provider).variant);
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, "A shared note").putExtra(Intent.EXTRA_TEXT, "Hello from another app");
    // Takes the first matching activity from the manifest; with none, get(0) throws.
    ResolveInfo target = app.getPackageManager().queryIntentActivities(share, 0).get(0);
    share.setClassName(app, target.activityInfo.name);
    MainActivity activity = (MainActivity) Robolectric
        .buildActivity(Class.forName(target.activityInfo.name).asSubclass(MainActivity.class), share)
        .setup().get();
    System.out.println("started " + target.activityInfo.name + ", finishing " + activity.isFinishing()
        + ", title \"" + activity.getIntent().getStringExtra(Intent.EXTRA_TITLE) + "\", text \""
        + activity.getIntent().getStringExtra(Intent.EXTRA_TEXT) + "\"");
  }
}
