/*
 * Value holder for snapshot request parameters: a required format plus an optional quality and an
 * optional maximum width. Equality and hash code treat two nulls as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotParams {
    public final SnapshotFormat format;
    public final Double quality;
    public final Integer maxWidth;

    public SnapshotParams(SnapshotFormat format, Double quality, Integer maxWidth) {
        this.format = format;
        this.quality = quality;
        this.maxWidth = maxWidth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotParams)) {
            return false;
        }
        SnapshotParams snapshotParams = (SnapshotParams) obj;
        // The format is compared by reference. Quality and maxWidth use null-safe equality, so two
        // null qualities match, but a null never matches a set value.
        return this.format == snapshotParams.format && Intrinsics.areEqual(this.quality, snapshotParams.quality) && Intrinsics.areEqual(this.maxWidth, snapshotParams.maxWidth);
    }

    public final int hashCode() {
        // The hash is ((format hash × 31) + quality hash) × 31 + width hash, where each null
        // contributes 0. The format must be non-null, because it is dereferenced here.
        int formatHash = this.format.hashCode() * 31;
        Double quality = this.quality;
        int qualityHash = (formatHash + (quality == null ? 0 : quality.hashCode())) * 31;
        Integer maxWidth = this.maxWidth;
        return qualityHash + (maxWidth != null ? maxWidth.hashCode() : 0);
    }

    public final String toString() {
        return "SnapshotParams(format=" + this.format + ", quality=" + this.quality + ", maxWidth=" + this.maxWidth + ")";
    }
}
