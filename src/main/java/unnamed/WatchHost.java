/*
 * Builds the name-to-handler table that the JS side calls into: each function name maps to a
 * NotificationActionHandler holding this host and the name's index, and onNewIntent uses the same
 * handler type with its own index. WatchModuleTest reaches every function through
 * functions.get(name).invoke(args).
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The watch module: its functions by the names that the JS side calls.
 */
public final class WatchHost {
  public final ModuleContext moduleContext;
  public final Map<String, NotificationActionHandler> functions = new HashMap<>();
  // 12 is the default branch: a newly delivered intent.
  public final NotificationActionHandler onNewIntent = new NotificationActionHandler(this, 12);
  public ConnectionInfo pendingConnection;

  public WatchHost(ModuleContext moduleContext) {
    this.moduleContext = moduleContext;
    // The index of a name is the caseId of its function.
    String[] names = {"setStatus", "setAutostart", "showNotice", "cancelNotice", "createChannels",
        "start", "stop", "isIgnoringBatteryOptimizations", "openBatteryOptimizationSettings",
        "openAutostartSettings", "areNotificationsEnabled", "takeOpen"};
    // Twelve names take indices 0 to 11, so reordering them changes each caseId, and a thirteenth
    // name would get 12, the index onNewIntent already uses.
    for (int i = 0; i < names.length; i++) {
      functions.put(names[i], new NotificationActionHandler(this, i));
    }
  }

  public ModuleContext appContext() {
    return moduleContext;
  }

  /**
   * Static route from a host to the React context kept in its module context.
   */
  public static ReactApplicationContext getContext(WatchHost host) {
    return host.moduleContext.reactContext;
  }
}
