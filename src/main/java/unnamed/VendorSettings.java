/*
 * A fixed table from manufacturer name to that maker's settings activities, as Pair(package,
 * class); WatchModuleTest shows a mixed-case manufacturer still matching once its activity is
 * installed, and a maker absent from the table opening nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * A maker's autostart settings screens, as Pair(package, class).
 */
public final class VendorSettings {
  /** By Build.MANUFACTURER in lower case. */
  public static final Map<String, VendorSettings> known = MapUtils.mapOf(new Pair[] {
      new Pair<>("xiaomi", new VendorSettings(new Pair[] {new Pair<>("com.miui.securitycenter",
          "com.miui.permcenter.autostart.AutoStartManagementActivity")})),
      new Pair<>("huawei", new VendorSettings(new Pair[] {
          new Pair<>("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
          new Pair<>("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")})),
      new Pair<>("oppo", new VendorSettings(new Pair[] {
          new Pair<>("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
          new Pair<>("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")})),
      new Pair<>("vivo", new VendorSettings(new Pair[] {new Pair<>("com.vivo.permissionmanager",
          "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")})),
      new Pair<>("asus", new VendorSettings(new Pair[] {new Pair<>("com.asus.mobilemanager",
          "com.asus.mobilemanager.entry.FunctionActivity")}))});
  /**
   * Raw list in the order of the constructor's array, e.g. two pairs for makers with two screens
   * and one for the rest; nothing here adds to it after construction.
   */
  public final List components;

  /**
   * ListUtils.listOf builds the list from the array given.
   */
  public VendorSettings(Pair[] components) {
    this.components = ListUtils.listOf(components);
  }
}
