/*
 * Returns the list held by RegistryHolder.instance, cast to a raw List on each call.
 */
package unnamed;

import java.util.List;

public final class Registry {
  public static List sources() {
    return (List) RegistryHolder.instance.getValue();
  }
}
