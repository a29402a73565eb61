/*
 * Tracks whether the camera is closed, along with its surfaces and listener; close sets the flag
 * while holding lock.
 */
package unnamed;

import java.util.Map;

/** lock guards closed, surfaces and listener. */
public final class CameraController {
  public final Object lock = new Object();
  public boolean closed;
  public Map surfaces;
  public SurfaceListener listener;

  public boolean isClosed() {
    return closed;
  }

  public void close() {
    synchronized (lock) {
      closed = true;
    }
  }
}
