/*
 * A shared, read-only, empty Kotlin map.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps {
  public static final Map EMPTY = MapsKt.emptyMap();
}
