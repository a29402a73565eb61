// Stand-in for React Native's native feature flag bridge: it keeps the overriding provider.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
  public static Object provider;

  /**
   * Only stores the provider in a field, where React Native hands it to native code.
   */
  public static void override(Object provider) {
    ReactNativeFeatureFlagsCxxInterop.provider = provider;
  }
}
