/*
 * Makes one SurfaceResource for each Surface passed in.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceResourceFactory {
  SurfaceResource create(Surface surface);
}
