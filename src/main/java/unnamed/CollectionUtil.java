/*
 * Calls Kotlin's addAll, which adds every element of an iterable to a collection and returns
 * whether the collection changed.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionUtil {
  public static boolean addAll(Collection collection, Iterable elements) {
    return CollectionsKt.addAll(collection, elements);
  }
}
