/*
 * Memoises reads from one CameraCharacteristics object in a HashMap, with one entry per key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

public final class CachedCharacteristics implements CameraCharacteristicsWrapper {
  public final CameraCharacteristics characteristics;
  public final HashMap<CameraCharacteristics.Key, Object> cache = new HashMap<>();

  public CachedCharacteristics(CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  /** Reads each key once; later calls, a null value too, come from the cache. */
  public synchronized Object get(CameraCharacteristics.Key key) {
    // containsKey rather than a null check, so a key the camera lacks is also queried only once;
    // synchronized keeps the check and the put together.
    if (!cache.containsKey(key)) {
      cache.put(key, characteristics.get(key));
    }
    return cache.get(key);
  }
}
