// Stand-in for React Native's merged native library mapping, handed to SoLoader at start.
package com.facebook.react.soloader;

/**
 * Implements no SoLoader mapping interface and maps no library names, unlike React Native's
 * object.
 */
public final class OpenSourceMergedSoMapping {
  public static final OpenSourceMergedSoMapping INSTANCE = new OpenSourceMergedSoMapping();
}
