/*
 * Exercises camera helpers under Robolectric: CameraSource's high-speed answers built from shadow
 * characteristics, CaptureCallbackHolder's hand-off of callbacks to an executor, and
 * SessionSurfaceManager's publishing of surfaces and lifecycle of per-surface resources. The
 * static helpers build characteristics, a map holding only high-speed entries, and distinct
 * surfaces.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.*;
import android.util.Size;
import android.view.Surface;
import java.util.*;
import java.util.concurrent.ForkJoinPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraPiecesTest {
  /**
   * Records close so the test can see that the manager closed an AutoCloseable resource.
   */
  static class Closer implements SurfaceResource, AutoCloseable {
    boolean closed;

    public void close() {
      closed = true;
    }
  }

  /**
   * An executor that is also a SurfaceResource, so the test can see that the manager shut
   * executors down.
   */
  static class Pool extends ForkJoinPool implements SurfaceResource {
  }

  /**
   * Either argument may be null, which the last checks of highSpeedVideo use to reach the empty
   * and missing cases.
   */
  static CameraSource source(int[] capabilities, StreamConfigurationMap map) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, capabilities);
    shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
    return new CameraSource(new CachedCharacteristics(characteristics));
  }

  /**
   * One high-speed entry per size and no other configurations; with no sizes the high-speed list
   * is empty.
   */
  static StreamConfigurationMap map(Size... sizes) {
    HighSpeedVideoConfiguration[] highSpeed = Arrays.stream(sizes)
        .map(size -> new HighSpeedVideoConfiguration(size.getWidth(), size.getHeight(), 30, 120, 4))
        .toArray(HighSpeedVideoConfiguration[]::new);
    StreamConfigurationDuration[] none = {};
    return new StreamConfigurationMap(new StreamConfiguration[0], none, none, null, null, null, null, null,
        null, null, null, null, null, null, null, highSpeed, null, false, false);
  }

  /**
   * Each call wraps a new SurfaceTexture, so surfaces compare by identity and never alias.
   */
  static Surface surface() {
    return new Surface(new SurfaceTexture(0));
  }

  @Test
  public void highSpeedVideo() {
    Size wide = new Size(1280, 720), tall = new Size(720, 1280);
    StreamConfigurationMap map = map(new Size(640, 480), wide, tall);
    // Capability values 0 and 9 are the ones that make highSpeedSupported read true here.
    CameraSource source = source(new int[] {0, 9}, map);
    assertEquals(true, source.highSpeedSupported.getValue());
    List<Size> sizes = Arrays.asList(map.getHighSpeedVideoSizes());
    assertEquals(sizes, source.highSpeedSizes.getValue());
    // 1280x720 and 720x1280 both have area 921600, beating 640x480's 307200, so the expected size
    // is whichever of the tied pair the map lists first.
    assertEquals(sizes.indexOf(wide) < sizes.indexOf(tall) ? wide : tall, source.largestHighSpeedSize.getValue());

    // No capabilities and no sizes: unsupported, EmptyItems, and no largest size.
    source = source(null, map());
    assertEquals(false, source.highSpeedSupported.getValue());
    assertEquals(EmptyItems.INSTANCE, source.highSpeedSizes.getValue());
    assertNull(source.largestHighSpeedSize.getValue());
    // A null map makes streamConfig fail with exactly this message.
    assertEquals("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP",
        assertThrows(IllegalArgumentException.class, source(null, null).streamConfig::getValue).getMessage());
  }

  @Test
  public void captureProgress() {
    CameraCaptureSession session = Shadow.newInstanceOf(CameraCaptureSessionImpl.class);
    CaptureRequest request = Shadow.newInstanceOf(CaptureRequest.class);
    CaptureResult result = Shadow.newInstanceOf(CaptureResult.class);
    List<Object> seen = new ArrayList<>();
    List<Runnable> queued = new ArrayList<>();
    // queued::add stands in for the executor, so the callback is only queued until the test runs
    // it.
    new CaptureCallbackHolder(new CameraCaptureSession.CaptureCallback() {
      @Override
      public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest q, CaptureResult r) {
        Collections.addAll(seen, s, q, r);
      }
    }, queued::add).onCaptureProgressed(session, request, result);
    // Nothing has reached the wrapped callback yet; running the queued task forwards the same
    // session, request and result.
    assertTrue(seen.isEmpty());
    queued.get(0).run();
    assertArrayEquals(new Object[] {session, request, result}, seen.toArray());
  }

  @Test
  public void sessionSurfaces() {
    // Outputs for streams 2, 1 and 3 in that order, the third carrying "deferred".
    SessionConfig config = new SessionConfig(Arrays.asList(new OutputSpec(Arrays.asList(new StreamSpec(2)), null),
        new OutputSpec(Arrays.asList(new StreamSpec(1)), null), new OutputSpec(Arrays.asList(new StreamSpec(3)), "deferred")));
    CameraController controller = new CameraController();
    List<Map> heard = new ArrayList<>();
    controller.listener = heard::add;
    Surface a = surface(), b = surface();
    List<SurfaceResource> made = new ArrayList<>();
    SessionSurfaceManager manager = new SessionSurfaceManager(config, () -> controller, surface -> {
      made.add(surface == a ? new Closer() : new Pool());
      return made.get(made.size() - 1);
    }, new HashMap(Collections.singletonMap(new StreamId(3), null)));
    // With only stream 2's surface pending, publishing sets nothing, so it waits for the other
    // surfaces.
    manager.pendingSurfaces.put(new StreamId(2), b);
    manager.publishSurfaces();
    assertNull(controller.surfaces);
    manager.pendingSurfaces.put(new StreamId(1), a);
    manager.publishSurfaces();
    // With streams 2 and 1 pending, the map follows config order rather than insertion order and
    // leaves stream 3 out.
    assertEquals(Arrays.asList(new StreamId(2), new StreamId(1)), new ArrayList<>(controller.surfaces.keySet()));
    assertEquals(Arrays.asList(b, a), new ArrayList<>(controller.surfaces.values()));
    // The listener heard exactly once, with the very map the controller holds.
    assertEquals(Arrays.asList(controller.surfaces), heard);
    // Once the controller is closed, publishing neither sets surfaces nor notifies again.
    controller.close();
    controller.surfaces = null;
    manager.publishSurfaces();
    assertNull(controller.surfaces);
    assertEquals(1, heard.size());

    // Attach builds resources in config order, b's Pool then a's Closer; the second attach after
    // detach builds another pair, so made holds Pool, Closer, Pool, Closer.
    manager.attachResources();
    ((Map) manager.resources).put(surface(), ForkJoinPool.commonPool());
    manager.detachResources();
    manager.attachResources();
    manager.close();
    // Detach and close together released all four, which the loop checks as shutdown at indexes 0
    // and 2 and closed at 1 and 3.
    assertEquals(4, made.size());
    for (int i = 0; i < 4; i += 2) {
      assertTrue(((Pool) made.get(i)).isShutdown() && ((Closer) made.get(i + 1)).closed);
    }
    // The entry put in by hand is gone too, since resources ends empty.
    assertTrue(manager.resources.isEmpty());
    // A closed manager refuses to attach again.
    assertThrows(IllegalStateException.class, manager::attachResources);
    Closer late = new Closer();
    ((Map) manager.resources).put(a, late);
    manager.close();
    // A resource added after close isn't released by a second close.
    assertFalse(late.closed);
  }
}
