/*
 * Each source returns its own listeners, and ListenerCache holds the collected result.
 */
package unnamed;

import java.util.List;

/**
 * A library's source of application listeners.
 */
public interface ListenerSource {
  List getListeners();
}
