// Stand-in for React Native's feature flag provider type.
package com.facebook.react.internal.featureflags;

/**
 * Declares no flag methods, unlike React Native's interface, which has one per flag.
 */
public interface ReactNativeFeatureFlagsProvider {
}
