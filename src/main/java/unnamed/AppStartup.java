/*
 * Holds one static startup step that hands the library load to SoLoader.
 */
package unnamed;

import com.facebook.soloader.SoLoader;

public final class AppStartup {
  // Loads the app's native entry library.
  public static void run() {
    SoLoader.loadLibrary("appmodules");
  }
}
