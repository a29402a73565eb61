/*
 * Defers a single onCaptureProgressed call. The constructor stores the session, request, partial
 * result and a mode, and run later forwards the first three to the callback held by the owner.
 * Both switch branches make the same call, so the mode value does not change what run does.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {

    /**
     * The holder whose callback field is read when run executes, not when the runnable is built.
     */
    public final CaptureCallbackHolder owner;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;
    public final int mode;


    public CaptureProgressRunnable(CaptureCallbackHolder owner,
                                   CameraCaptureSession session,
                                   CaptureRequest request,
                                   CaptureResult result,
                                   int mode) {
        this.mode = mode;
        this.owner = owner;
        this.session = session;
        this.request = request;
        this.result = result;


    }

    public void run() {
        switch(mode) {
            case 0:
                owner.callback.onCaptureProgressed(session, request, result);
                break;
            default:
                owner.callback.onCaptureProgressed(session, request, result);
        }

    }
}
