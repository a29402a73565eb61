package unnamed;

/**
 * An element of a SparseArrayBase.
 */
public interface Item {
}
