// Stand-in for React Native's window helpers: it keeps the edge-to-edge flag.
package com.facebook.react.views.view;

public final class WindowUtilKt {
  /**
   * A public, writable field here, so tests read and reset it directly.
   */
  public static boolean edgeToEdge;

  public static void setEdgeToEdgeFeatureFlagOn() {
    edgeToEdge = true;
  }
}
