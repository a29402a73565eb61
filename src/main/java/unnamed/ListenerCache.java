/*
 * A static slot, shared by all callers, for the collected application listeners.
 */
package unnamed;

import java.util.List;

public final class ListenerCache {
  // Null until the listeners of the registered sources are collected.
  public static List listeners;
}
