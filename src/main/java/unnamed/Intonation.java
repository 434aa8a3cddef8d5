/*
 * Immutable value of three doubles, k, ratioMin and ratioMax, created from a serializer's presence
 * mask and compared, hashed and printed by value.
 */
package unnamed;

public final class Intonation {
    public static final IntonationCompanion Companion = new IntonationCompanion();
    public final double k;
    public final double ratioMax;
    public final double ratioMin;

    public Intonation(int seen, double k, double ratioMin, double ratioMax) {
        // seen is a mask of decoded fields, and 7 needs bits 0, 1 and 2 all set; for example, seen
        // 5 lacks bit 1, so the missing fields are reported against the serializer's descriptor.
        if (7 != (seen & 7)) {
            SerialUtil.throwMissingFields(seen, 7, IntonationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.k = k;
        this.ratioMin = ratioMin;
        this.ratioMax = ratioMax;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Intonation)) {
            return false;
        }
        Intonation intonation = (Intonation) obj;
        // Double.compare treats NaN as equal to NaN.
        return Double.compare(this.k, intonation.k) == 0 && Double.compare(this.ratioMin, intonation.ratioMin) == 0 && Double.compare(this.ratioMax, intonation.ratioMax) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.ratioMax) + MathUtils2.combine(this.ratioMin, Double.hashCode(this.k) * 31, 31);
    }

    public final String toString() {
        return "Intonation(k=" + this.k + ", ratioMin=" + this.ratioMin + ", ratioMax=" + this.ratioMax + ")";
    }
}
