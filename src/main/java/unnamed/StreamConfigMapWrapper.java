/*
 * Pairs a StreamConfigurationMap, kept in the nested Impl, with the SizeCorrector it was given;
 * both are fixed at construction and the wrapper reads nothing from them itself.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class StreamConfigMapWrapper {
  public final Impl impl;
  public final SizeCorrector sizeCorrector;

  public StreamConfigMapWrapper(StreamConfigurationMap map, SizeCorrector sizeCorrector) {
    this.impl = new Impl(map);
    this.sizeCorrector = sizeCorrector;
  }

  public static final class Impl {
    public final StreamConfigurationMap map;

    public Impl(StreamConfigurationMap map) {
      this.map = map;
    }
  }
}
