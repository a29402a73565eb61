/*
 * Stores an int variant alongside React Native's feature flags provider interface; the shown code
 * only keeps it.
 */
package unnamed;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

/**
 * The feature flags of one variant.
 */
public class BaseFlagsProvider implements ReactNativeFeatureFlagsProvider {
  public final int variant;

  public BaseFlagsProvider(int variant) {
    this.variant = variant;
  }
}
