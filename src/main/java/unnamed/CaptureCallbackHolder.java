/*
 * Adapts a camera2 capture callback so that its progress events run on a given executor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.concurrent.Executor;

/** Forwards onCaptureProgressed to the wrapped callback on the executor. */
public final class CaptureCallbackHolder extends CameraCaptureSession.CaptureCallback {
  public final CameraCaptureSession.CaptureCallback callback;
  public final Executor executor;

  public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback, Executor executor) {
    this.callback = callback;
    this.executor = executor;
  }

  @Override
  public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
    // Only progress is forwarded: the session, request and partial result go into a
    // CaptureProgressRunnable, which runs on the executor. The other CaptureCallback methods keep
    // the base class's empty bodies.
    executor.execute(new CaptureProgressRunnable(this, session, request, partialResult, 0));
  }
}
