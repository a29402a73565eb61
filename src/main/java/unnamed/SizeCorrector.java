/*
 * Holds the CameraCharacteristicsWrapper given at construction; StreamConfigMapWrapper keeps one
 * alongside its map.
 */
package unnamed;

public final class SizeCorrector {
  public final CameraCharacteristicsWrapper characteristics;

  public SizeCorrector(CameraCharacteristicsWrapper characteristics) {
    this.characteristics = characteristics;
  }
}
