/*
 * An immutable pair of stream specs and an optional deferred object, both held as the constructor
 * received them.
 */
package unnamed;

import java.util.List;

public final class OutputSpec {
  public final List<StreamSpec> streams;
  /** Null unless the output is deferred. */
  public final Object deferred;

  public OutputSpec(List<StreamSpec> streams, Object deferred) {
    this.streams = streams;
    this.deferred = deferred;
  }
}
