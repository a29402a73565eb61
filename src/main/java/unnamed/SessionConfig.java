/*
 * Holds a camera session's OutputSpec list; SessionSurfaceManager publishes surfaces in this
 * list's order, as CameraPiecesTest shows.
 */
package unnamed;

import java.util.List;

public final class SessionConfig {
  public final List<OutputSpec> outputs;

  public SessionConfig(List<OutputSpec> outputs) {
    this.outputs = outputs;
  }
}
