package unnamed;

/** A data class's hash step for a double field: (hash + its hash) * factor. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineHash(double value, int hash, int factor) {
        return MathUtils2.combine(value, hash, factor);
    }
}
