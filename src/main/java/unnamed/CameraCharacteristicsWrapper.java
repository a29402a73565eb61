package unnamed;

/**
 * The characteristics of one camera; CachedCharacteristics reads them.
 */
public interface CameraCharacteristicsWrapper {
}
