/*
 * Computes one camera value for a CameraSource, chosen by index: whether the device reports
 * constrained high-speed video, the largest high-speed video size, a wrapped stream configuration
 * map, or the list of high-speed video sizes. The size cases read other values the holder exposes
 * (highSpeedSizes, streamConfig) instead of querying the camera themselves.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraSizeProvider implements Provider {
  public final int index;
  public final CameraSource holder;

  public CameraSizeProvider(CameraSource holder, int index) {
    this.index = index;
    this.holder = holder;
  }

  @Override
  public Object invoke() {
    Size size = null;
    boolean highSpeed = false;
    // Index 0 returns a Boolean, 1 a Size or null, 2 a StreamConfigMapWrapper or null, and any
    // other index a list of sizes.
    switch(index) {
      case 0: {
        CameraCharacteristicsWrapper cameraCharacteristicsWrapper0 = holder.characteristics;
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
        int[] intArray = (int[]) ((CachedCharacteristics) cameraCharacteristicsWrapper0).get(key);
        // A device that reports no capabilities array is treated as lacking high-speed video.
        if(intArray == null) {
          return false;
        }
        for(int capability: intArray) {
          if(capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) {
            highSpeed = true;
            break;
          }
        }
        return highSpeed;
      }
      case 1: {
        List list0 = (List)holder.highSpeedSizes.getValue();
        // An empty list is treated like a missing one, so this case returns null rather than
        // reaching noSuchElement.
        if(list0.isEmpty()) {
          list0 = null;
        }
        if(list0 == null) {
          return null;
        }
        // Picks the size with the largest area
        Iterator iterator0 = list0.iterator();
        if(iterator0.hasNext()) {
          Object result = iterator0.next();
          if(iterator0.hasNext()) {
            int largestArea = SizeUtils.area((Size)result);
            do {
              Object candidate = iterator0.next();
              int area = SizeUtils.area((Size)candidate);
              // The comparison is strict, so when two sizes have equal area the earlier one in the
              // list is kept.
              if(largestArea < area) {
                result = candidate;
                largestArea = area;
              }
            }
            while(iterator0.hasNext());
          }
          size = (Size)result;
        }
        else {
          CollectionErrors.noSuchElement();
        }
        return size;
      }
      case 2: {
        CameraCharacteristicsWrapper cameraCharacteristicsWrapper1 = holder.characteristics;
        CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap)((CachedCharacteristics) cameraCharacteristicsWrapper1).get(key);
        if(streamConfigurationMap != null) {
          return new StreamConfigMapWrapper(streamConfigurationMap, new SizeCorrector(cameraCharacteristicsWrapper1));
        }
        // A missing map is reported through ErrorReporter.fail and the case yields null.
        ErrorReporter.fail("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
        return null;
      }
      default: {
        StreamConfigurationMap map = (StreamConfigurationMap)((StreamConfigMapWrapper)holder.streamConfig.getValue()).impl.map;
        Size[] sizeArray = map != null ? map.getHighSpeedVideoSizes() : null;
        // A null map or a null size array both produce the shared empty list, so callers always
        // get a list.
        return sizeArray == null ? EmptyItems.INSTANCE : ArrayUtils.toList(sizeArray);
      }
    }
  }
}
