/*
 * Turns any collection into a Kotlin list through CollectionsKt.toList.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
  public static List toList(Collection collection) {
    return CollectionsKt.toList(collection);
  }
}
