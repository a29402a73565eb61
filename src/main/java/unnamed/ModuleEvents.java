/*
 * Sends named events to the JS side through the context's event callback; when no callback is set,
 * the event is dropped.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class ModuleEvents {
  /** Sends the event with an empty payload when the JS side has set a callback. */
  public static void send(WatchHost host, String name) {
    EventCallback events = host.appContext().events;
    if (events != null) {
      events.onEvent(name, MapsKt.emptyMap());
    }
  }
}
