// Stand-in for React Native's SoLoader: native libraries do not load on a JVM, so it only records
// the mapping, the init and the names of the libraries that the app asks for.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SoLoader {
  public static boolean initialized;
  public static Object externalSoMapping;
  public static final List<String> loaded = new ArrayList<>();

  /**
   * Ignores the context and flags and only marks initialization; SoLoader itself sets up native
   * library lookup.
   */
  public static void init(Context context, int flags) throws IOException {
    initialized = true;
  }

  /**
   * Records the name, repeats included, and always returns true; nothing native is loaded, unlike
   * SoLoader.
   */
  public static boolean loadLibrary(String name) {
    return loaded.add(name);
  }
}
