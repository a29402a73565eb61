/*
 * Holds a camera's characteristics and four lazily computed values. Each value comes from a
 * CameraSizeProvider that its index, 0 to 3, tells which one to compute. Each is computed at most
 * once, on the first getValue, with Kotlin's default synchronized lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraSource {
  public final CameraCharacteristicsWrapper characteristics;
  public final Lazy highSpeedSupported = LazyKt.lazy(new CameraSizeProvider(this, 0));
  public final Lazy largestHighSpeedSize = LazyKt.lazy(new CameraSizeProvider(this, 1));
  public final Lazy streamConfig = LazyKt.lazy(new CameraSizeProvider(this, 2));
  public final Lazy highSpeedSizes = LazyKt.lazy(new CameraSizeProvider(this, 3));

  public CameraSource(CameraCharacteristicsWrapper characteristics) {
    this.characteristics = characteristics;
  }
}
