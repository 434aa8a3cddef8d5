/*
 * Immutable pair of a base notification state and a voice capture state, compared by value. Two
 * instances are equal when both parts are equal. The hash is the base hash times 31 plus the
 * capture hash, and toString shows both parts.
 */
package unnamed;

public final class VoiceNotificationState {
    public VoiceNotificationState(VoiceNotificationBase base, VoiceCaptureState capture) {
        this.base = base;
        this.capture = capture;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceNotificationState)) {
            return false;
        }
        VoiceNotificationState that = (VoiceNotificationState) o;
        if (!Intrinsics.areEqual(base, that.base)) {
            return false;
        }
        if (!Intrinsics.areEqual(capture, that.capture)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each one.
        int hash = base.hashCode() * 31;
        return capture.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "VoiceNotificationState(base=" + base + ", capture=" + capture + ")";
    }

    public final VoiceNotificationBase base;
    public final VoiceCaptureState capture;
}
