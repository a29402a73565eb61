/*
 * Kotlin listOf for Java: listOf wraps an array's elements as a list, and singleList makes a
 * one-element list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
  public static List listOf(Object[] elements) {
    return CollectionsKt.listOf(elements);
  }

  public static List singleList(Object element) {
    return CollectionsKt.listOf(element);
  }
}
