/*
 * Two 32-bit floats packed into one long, the first in the high half and the second in the low
 * half. Static helpers work on the raw long; the wrapper compares and hashes by that long.
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static String describe(long j) {
        // 9205357640488583168L is the packed form of an unspecified size
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    /**
     * The non-short-circuit | makes the size empty when it is unspecified or when either half is
     * zero or negative. A NaN half fails <= 0.0 and so does not make the size empty.
     */
    public static final boolean isEmpty(long j) {
        return j == 9205357640488583168L | Float.intBitsToFloat((int) (j >> 32)) <= 0.0f
                | Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f;
    }

    /**
     * Clearing each half's sign bit takes absolute values before the minimum, so halves -3.0 and
     * 2.0 give 2.0.
     */
    public static final float minDimension(long j) {
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 2147483647L)), Float.intBitsToFloat((int) (j & 2147483647L)));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.packed == ((PackedSize) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return describe(this.packed);
    }
}
