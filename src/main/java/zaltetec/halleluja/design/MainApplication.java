/*
 * Sets the build channel, initializes SoLoader with the React Native merged library mapping, and
 * installs a channel-specific React Native feature flag override. It then runs app startup and
 * turns on edge-to-edge. Application listeners from all registered sources are gathered into a
 * static cache on first use, and that cache is walked on create and on configuration changes. If
 * SoLoader init throws IOException, the error is reported and the rest of onCreate is skipped.
 */
package zaltetec.halleluja.design;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppStartup;
import unnamed.ApplicationListener;
import unnamed.BaseFlagsProvider;
import unnamed.BuildChannel;
import unnamed.BuildChannelConfig;
import unnamed.Callback;
import unnamed.CollectionUtil;
import unnamed.ConfigurationCallbacks;
import unnamed.DispatchingLambda;
import unnamed.Failures;
import unnamed.LazyValue;
import unnamed.ListenerCache;
import unnamed.ListenerSource;
import unnamed.Registry;
import unnamed.VariantFlagsProvider;

public final class MainApplication extends Application {
  public final LazyValue delegate;
  public static final int soLoaderFlags;


  public MainApplication() {
    super();
    this.delegate = new LazyValue(new DispatchingLambda(26, this));
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    for (ApplicationListener listener : listeners()) {
      listener.getClass();
      // Every callback in ConfigurationCallbacks.callbacks runs once per listener, so with three
      // listeners each callback runs three times. newConfig itself is not passed on.
      for (Callback listenerAction : ConfigurationCallbacks.callbacks) {
        listenerAction.invoke();
      }
    }
  }


  @Override
  public void onCreate() {
    super.onCreate();
    BuildChannel buildType;
    try {
      // The channel name is fixed, so valueOf looks up "STABLE". An unknown name falls back to
      // STABLE.
      String channelName = "stable".toUpperCase(Locale.ROOT);
      buildType = BuildChannel.valueOf(channelName);
    } catch (IllegalArgumentException e) {
      buildType = BuildChannel.STABLE;
    }
    BuildChannelConfig.current = buildType;
    try {
      OpenSourceMergedSoMapping mapping = OpenSourceMergedSoMapping.INSTANCE;
      // The mapping is set under the SoLoader class lock before init so that init uses it.
      synchronized (SoLoader.class) {
        SoLoader.externalSoMapping = mapping;
      }
      SoLoader.init(this, soLoaderFlags);
    } catch (IOException e) {
      Failures.report(e);
      return;
    }

    // Ordinals 0, 1 and 2 each install their own flags provider. Any other ordinal reports the
    // missing branch and returns before AppStartup runs.
    switch (BuildChannelConfig.current.ordinal()) {
      case 0:
        BaseFlagsProvider nightlyFlagsOverride = new BaseFlagsProvider(0);
        ReactNativeFeatureFlagsCxxInterop.override(nightlyFlagsOverride);
        break;
      case 1:
        VariantFlagsProvider releaseCandidateFlagsOverride = new VariantFlagsProvider(0);
        ReactNativeFeatureFlagsCxxInterop.override(releaseCandidateFlagsOverride);
        break;
      case 2:
        VariantFlagsProvider stableFlagsOverride = new VariantFlagsProvider(1);
        ReactNativeFeatureFlagsCxxInterop.override(stableFlagsOverride);
        break;
      default:
        Failures.noMatchingBranch();
        return;
    }

    AppStartup.run();
    WindowUtilKt.setEdgeToEdgeFeatureFlagOn();

    for (ApplicationListener listener : listeners()) {
      listener.getClass();
    }
  }

  // Collects the listeners of all registered sources once and caches them.
  private static Iterable<ApplicationListener> listeners() {
    // Once filled, the cached list is returned on every later call without reading Registry again.
    Iterable cached = ListenerCache.listeners;
    if (cached == null) {
      ArrayList list = new ArrayList<>();
      for (ListenerSource source : (Iterable<ListenerSource>) Registry.sources()) {
        List sourceListeners = source.getListeners();
        CollectionUtil.addAll(list, sourceListeners);
      }
      ListenerCache.listeners = list;
      cached = list;
    }
    return (Iterable<ApplicationListener>) cached;
  }
  static {
    // A flag value of 0 means SoLoader.init runs with no extra flags.
    soLoaderFlags = 0;
  }

}
