/*
 * Receives each event as a type string paired with a message map.
 */
package unnamed;

import java.util.Map;

public interface EventCallback extends EventSink {
    void onEvent(String eventType, Map message);
}
