/*
 * Abstract int-keyed store of Item elements: subclasses supply size, put and get, and iteration
 * through Iterable.
 */
package unnamed;

/**
 * Elements by small int keys; iterates them in key order.
 */
public abstract class SparseArrayBase implements Iterable {
  public abstract int size();

  public abstract void put(int key, Item element);

  public abstract Object get(int key);
}
