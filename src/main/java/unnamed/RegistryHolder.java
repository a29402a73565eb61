/*
 * Holds one shared LazyValue whose supplier builds an empty, mutable ArrayList of ListenerSource
 * entries.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The mutable list of registered listener sources, to which a library adds its own.
 */
public final class RegistryHolder {
  public static final LazyValue instance = new LazyValue(() -> new ArrayList<ListenerSource>());
}
