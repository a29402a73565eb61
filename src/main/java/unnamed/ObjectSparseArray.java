/*
 * Sparse array of items keyed by non-negative int, held in a directly indexed array that grows by
 * doubling, with size counting occupied slots rather than capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ObjectSparseArray extends SparseArrayBase {
   public Object[] elements = new Object[4];
   public int size;

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final void put(int key, Item element) {
      Object[] current = this.elements;
      if(current.length <= key) {
         int newcap;
         // Doubles until the capacity exceeds the key; e.g. length 4 and key 9 give 8 then 16.
         for(newcap = current.length; newcap <= key; newcap *= 2) {
            ;
         }

         this.elements = Arrays.copyOf(this.elements, newcap);
      }

      Object[] array = this.elements;
      // Only filling an empty slot counts, so overwriting a key leaves size unchanged.
      if(array[key] == null) {
         ++this.size;
      }

      array[key] = element;
   }

   @Override
   public final Object get(int key) {
      Object[] array = this.elements;
      // Keys outside the array, including negative ones, read as absent.
      return key >= 0 && key < array.length ? array[key] : null;
   }

   @Override
   public final Iterator iterator() {
      return new ObjectSparseArrayIterator(this);
   }
}
