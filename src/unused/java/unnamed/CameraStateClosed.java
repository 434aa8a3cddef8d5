/*
 * An immutable value describing a closed camera: its id, why it closed, retry count and timings,
 * and any exception and error code. equals compares every field, hashCode chains them with the
 * factor 31, and toString prints them under camera-prefixed labels. Only cameraId and closedReason
 * are dereferenced unconditionally in hashCode; the other fields may be null.
 */
package unnamed;

public final class CameraStateClosed extends CameraStateBase {
    public final String cameraId;
    public final CloseReason closedReason;
    public final Integer retryCount;
    public final Nanos retryDurationNs;
    public final Throwable exception;
    public final Nanos openDurationNs;
    public final Nanos activeDurationNs;
    public final Nanos closingDurationNs;
    public final ErrorCode errorCode;

    public CameraStateClosed(String cameraId, CloseReason closedReason, Integer retryCount, Nanos retryDurationNs, Throwable exception, Nanos openDurationNs, Nanos activeDurationNs, Nanos closingDurationNs, ErrorCode errorCode) {
        this.cameraId = cameraId;
        this.closedReason = closedReason;
        this.retryCount = retryCount;
        this.retryDurationNs = retryDurationNs;
        this.exception = exception;
        this.openDurationNs = openDurationNs;
        this.activeDurationNs = activeDurationNs;
        this.closingDurationNs = closingDurationNs;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateClosed)) {
            return false;
        }
        CameraStateClosed other = (CameraStateClosed) obj;
        // closedReason is compared with ==, so it matches only when both refer to the same object.
        // Every other field goes through Equality.areEqual.
        return Equality.areEqual(this.cameraId, other.cameraId) && this.closedReason == other.closedReason && Equality.areEqual(this.retryCount, other.retryCount) && Equality.areEqual(this.retryDurationNs, other.retryDurationNs) && Equality.areEqual(this.exception, other.exception) && Equality.areEqual(this.openDurationNs, other.openDurationNs) && Equality.areEqual(this.activeDurationNs, other.activeDurationNs) && Equality.areEqual(this.closingDurationNs, other.closingDurationNs) && Equality.areEqual(this.errorCode, other.errorCode);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash, or 0 when the field is null, then multiplies by
        // 31. Durations hash their raw long value and the error code hashes its int code.
        int hash = (this.closedReason.hashCode() + (this.cameraId.hashCode() * 31)) * 31;
        Integer count = this.retryCount;
        int hash2 = (hash + (count == null ? 0 : count.hashCode())) * 31;
        Nanos retry = this.retryDurationNs;
        int hash3 = (hash2 + (retry == null ? 0 : Long.hashCode(retry.value))) * 31;
        Throwable th = this.exception;
        int hash4 = (hash3 + (th == null ? 0 : th.hashCode())) * 31;
        Nanos open = this.openDurationNs;
        int hash5 = (hash4 + (open == null ? 0 : Long.hashCode(open.value))) * 31;
        Nanos active = this.activeDurationNs;
        int hash6 = (hash5 + (active == null ? 0 : Long.hashCode(active.value))) * 31;
        Nanos closing = this.closingDurationNs;
        int hash7 = (hash6 + (closing == null ? 0 : Long.hashCode(closing.value))) * 31;
        ErrorCode code = this.errorCode;
        return hash7 + (code != null ? Integer.hashCode(code.code) : 0);
    }

    @Override
    public final String toString() {
        // The id is rendered through CameraIds.format, and the labels differ from the field names;
        // for example, closedReason prints as cameraClosedReason.
        return "CameraStateClosed(cameraId=" + CameraIds.format(this.cameraId) + ", cameraClosedReason=" + this.closedReason + ", cameraRetryCount=" + this.retryCount + ", cameraRetryDurationNs=" + this.retryDurationNs + ", cameraException=" + this.exception + ", cameraOpenDurationNs=" + this.openDurationNs + ", cameraActiveDurationNs=" + this.activeDurationNs + ", cameraClosingDurationNs=" + this.closingDurationNs + ", cameraErrorCode=" + this.errorCode + ")";
    }
}
