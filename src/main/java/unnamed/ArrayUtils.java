/*
 * Wraps Kotlin's ArraysKt.toList so Java code can turn an array into a List.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
  public static List toList(Object[] array) {
    return ArraysKt.toList(array);
  }
}
