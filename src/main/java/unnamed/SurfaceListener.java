/*
 * Callback given the raw map of surfaces each time they change.
 */
package unnamed;

import java.util.Map;

public interface SurfaceListener {
  void onSurfacesChanged(Map surfaces);
}
