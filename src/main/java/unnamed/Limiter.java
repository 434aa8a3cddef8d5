/*
 * Holds five double limiter settings, built from values plus a bitmask seen0 recording which of
 * them were present, with field-by-field equality and a matching hash.
 */
package unnamed;

public final class Limiter {
    public static final LimiterCompanion Companion = new LimiterCompanion();

    public final double thresholdDb;

    public final double ratio;

    public final double kneeDb;

    public final double attackS;

    public final double releaseS;

    /**
     * seen0 & 31 keeps bits 1, 2, 4, 8 and 16; for example seen0 = 15 gives 15, not 31, so
     * throwMissingFields runs with LimiterSerializer.INSTANCE.c() as its last argument.
     */
    public Limiter(int seen0, double thresholdDb, double ratio, double kneeDb, double attackS, double releaseS) {
        // All five fields must have been present.
        if ((seen0 & 31) != 31) {
            SerialUtil.throwMissingFields(seen0, 31, LimiterSerializer.INSTANCE.c());
            // If throwMissingFields returns, throw null raises NullPointerException, so no object
            // is built with unset fields.
            throw null;
        }

        this.thresholdDb = thresholdDb;
        this.ratio = ratio;
        this.kneeDb = kneeDb;
        this.attackS = attackS;
        this.releaseS = releaseS;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Limiter)) return false;
        Limiter limiter = (Limiter) other;
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, matching Double.hashCode
        // so equal objects hash alike.
        if (Double.compare(thresholdDb, limiter.thresholdDb) != 0) return false;
        if (Double.compare(ratio, limiter.ratio) != 0) return false;
        if (Double.compare(kneeDb, limiter.kneeDb) != 0) return false;
        if (Double.compare(attackS, limiter.attackS) != 0) return false;
        if (Double.compare(releaseS, limiter.releaseS) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five Double hashes in field order, multiplying the running result by 31 before
        // each addition.
        int prime = 31;
        int result = Double.hashCode(thresholdDb);
        result = prime * result + Double.hashCode(ratio);
        result = prime * result + Double.hashCode(kneeDb);
        result = prime * result + Double.hashCode(attackS);
        result = prime * result + Double.hashCode(releaseS);
        return result;
    }

    @Override
    public final String toString() {
        return "Limiter("
                + "thresholdDb=" + thresholdDb
                + ", ratio=" + ratio
                + ", kneeDb=" + kneeDb
                + ", attackS=" + attackS
                + ", releaseS=" + releaseS
                + ")";
    }
}
