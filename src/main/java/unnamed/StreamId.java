/*
 * Equality and hash both come from id alone, so two separately built instances with the same id
 * find the same map entry.
 */
package unnamed;

/** A map key: equal when the ids are. */
public final class StreamId {
  public final int id;

  public StreamId(int id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof StreamId && ((StreamId) other).id == id;
  }

  @Override
  public int hashCode() {
    return id;
  }
}
