/*
 * A shared, mutable static list of Callback actions that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigurationCallbacks {
  public static ArrayList<Callback> callbacks = new ArrayList<>();
}
