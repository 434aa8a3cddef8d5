/*
 * Wraps a camera2 CaptureFailure, reading its reason and its image-captured flag once at
 * construction. The raw failure is exposed only through a lookup by type.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureResult implements tr3 {
    public final CaptureFailure failure;
    public final int reason;
    public final boolean imageCaptured;
    public CaptureFailureResult(ur3 request, CaptureFailure captureFailure) {
        this.failure = captureFailure;
        captureFailure.getFrameNumber();
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override
    public final boolean J() {
        return this.imageCaptured;
    }

    @Override
    public final int L() {
        return this.reason;
    }

    @Override
    public final Object p(jg0 type) {
        // p returns the wrapped failure only when asked for the CaptureFailure type token, and
        // null for any other type.
        if (type.equals(gq3.a(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }
}
