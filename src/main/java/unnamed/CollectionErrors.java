/*
 * A helper that always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
  public static void noSuchElement() {
    throw new NoSuchElementException();
  }
}
