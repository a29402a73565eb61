/*
 * Starts MainApplication and MainActivity under Robolectric and checks their effects through
 * static fields on the stub libraries and the unnamed registry classes. Those fields outlive a
 * single test, so @Before resets them and registers one listener source. That source counts its
 * calls and returns the same listener twice. The share tests build ACTION_SEND intents, some
 * backed by a Robolectric content stream, and read back the title and text extras the activity
 * leaves on its intent.
 */
package zaltetec.halleluja.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApplicationListener;
import unnamed.BuildChannel;
import unnamed.BuildChannelConfig;
import unnamed.ConfigurationCallbacks;
import unnamed.ListenerCache;
import unnamed.ListenerSource;
import unnamed.Registry;
import unnamed.VariantFlagsProvider;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
  /**
   * The cast fails unless the manifest names MainApplication as the application class.
   */
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * Counts calls of the registered source.
   */
  private int collected;
  private int callbacksRun;

  @Before
  public void registerSource() {
    ApplicationListener listener = new ApplicationListener() {};
    // Statics survive between tests, so the cache, the sources and the callbacks are reset before
    // collected counts anew.
    ListenerCache.listeners = null;
    Registry.sources().clear();
    Registry.sources().add((ListenerSource) () -> {
      collected++;
      // The same listener twice, so per-listener work runs twice for each callback.
      return Arrays.asList(listener, listener);
    });
    ConfigurationCallbacks.callbacks.clear();
  }

  @Test
  public void startPicksStableFlagsAndCollectsListenersOnce() {
    // Cleared first so the assertion sees only the libraries this onCreate call asks for.
    SoLoader.loaded.clear();
    app.onCreate();
    assertEquals(BuildChannel.STABLE, BuildChannelConfig.current);
    assertTrue(SoLoader.initialized);
    assertSame(OpenSourceMergedSoMapping.INSTANCE, SoLoader.externalSoMapping);
    assertEquals(1, ((VariantFlagsProvider) ReactNativeFeatureFlagsCxxInterop.provider).variant);
    assertEquals(Arrays.asList("appmodules"), SoLoader.loaded);
    assertTrue(WindowUtilKt.edgeToEdge);
    app.onConfigurationChanged(new Configuration());
    // Still 1 after a configuration change: the listeners gathered at start are reused, not
    // collected again.
    assertEquals(1, collected);
  }

  @Test
  public void configurationChangeRunsEveryCallbackPerListener() {
    for (int i = 0; i < 3; i++) ConfigurationCallbacks.callbacks.add(() -> callbacksRun++);
    app.onConfigurationChanged(new Configuration());
    // Three callbacks times the two listeners the source returns gives 6.
    assertEquals(6, callbacksRun);
  }

  private static Intent send(String text, String stream) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, "Subject").putExtra(Intent.EXTRA_TEXT, text);
    return stream == null ? intent : intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(stream));
  }

  private Intent sendStream(InputStream content) {
    // Keyed by the stream's identity hash so each stream gets its own URI.
    Uri uri = Uri.parse("content://files/" + System.identityHashCode(content));
    shadowOf(app.getContentResolver()).registerInputStream(uri, content);
    // A blank text, so the expected result can only come from the stream.
    return send(" ", uri.toString());
  }

  private String sharedText(String content) {
    Intent intent = sendStream(new ByteArrayInputStream(content.getBytes()));
    return Robolectric.buildActivity(MainActivity.class, intent).create().get()
        .getIntent().getStringExtra(Intent.EXTRA_TEXT);
  }

  @Test
  public void sharedTextIsFilledInOnCreate() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, send("hi", null)).create().get();
    assertEquals("Subject", activity.getIntent().getStringExtra(Intent.EXTRA_TITLE));
    assertEquals("hi", activity.getIntent().getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("from a file", sharedText("from a file"));
    // A file holding only whitespace counts as unreadable and yields the marker text.
    assertEquals("zaltetec:unreadable-shared-file", sharedText(" \n "));
    String line = "x".repeat(99) + "\n";
    // 2700 lines of 100 characters make 270000; the expected text is the first 2621 lines, 262100
    // characters, trimmed of its final newline to 262099.
    assertEquals(line.repeat(2621).trim(), sharedText(line.repeat(2700)));
  }

  @Test
  public void sharedTextIsFilledInOnNewIntent() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    controller.newIntent(sendStream(new InputStream() {
      @Override
      public int read() throws IOException {
        // Every read fails, so the activity must fall back to the marker text.
        throw new IOException("unreadable");
      }
    }));
    // getIntent must return the delivered intent with its extras filled in, not the empty intent
    // the activity was set up with.
    Intent intent = controller.get().getIntent();
    assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_TITLE));
    assertEquals("zaltetec:unreadable-shared-file", intent.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void backFinishesOrMovesTaskToBack() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    // At SDK 30, back is expected to move the task to the back instead of finishing.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
    try {
      MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
      older.onBackPressed();
      assertFalse(older.isFinishing());
      assertTrue(shadowOf(older).isTaskMovedToBack());
    } finally {
      // Restored in finally because SDK_INT is static and would otherwise leak into later tests.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
  }
}
