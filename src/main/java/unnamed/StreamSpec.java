/*
 * Holds one stream's int id, fixed at construction.
 */
package unnamed;

public final class StreamSpec {
  public final int id;

  public StreamSpec(int id) {
    this.id = id;
  }
}
