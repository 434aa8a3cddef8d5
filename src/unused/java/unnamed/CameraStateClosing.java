/*
 * Value for the camera's closing state that carries an optional error code. Equality and hash code
 * both depend only on that code, and a missing code is allowed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosing extends s70 {
    public final d50 cameraErrorCode;

    public CameraStateClosing(d50 cameraErrorCode) {
        this.cameraErrorCode = cameraErrorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateClosing)) {
            return false;
        }
        return Intrinsics.areEqual(this.cameraErrorCode, ((CameraStateClosing) obj).cameraErrorCode);
    }

    public final int hashCode() {
        d50 errorCode = this.cameraErrorCode;
        // A null code hashes to 0. Otherwise the hash comes from the code's int field a, while
        // equals defers to d50's own equality.
        if (errorCode == null) {
            return 0;
        }
        return Integer.hashCode(errorCode.a);
    }

    public final String toString() {
        return "CameraStateClosing(cameraErrorCode=" + this.cameraErrorCode + ")";
    }
}
