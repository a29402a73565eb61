/*
 * Wraps Kotlin's collectionSizeOrDefault so Java code can size a new list from any iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
  /** The size of a collection, else 10 (a guess for a list's capacity). */
  public static int sizeOrDefault(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }
}
