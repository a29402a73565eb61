/*
 * Copies the non-null slots of the array's elements into a new list at construction, so later
 * changes to the array are not seen.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.ArraysKt;

/**
 * The non-null elements of an ObjectSparseArray in key order.
 */
public final class ObjectSparseArrayIterator implements Iterator {
  public final Iterator iterator;

  public ObjectSparseArrayIterator(ObjectSparseArray array) {
    this.iterator = ArraysKt.filterNotNull(array.elements).iterator();
  }

  public boolean hasNext() {
    return iterator.hasNext();
  }

  public Object next() {
    return iterator.next();
  }
}
