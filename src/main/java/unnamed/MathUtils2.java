package unnamed;

/** A data class's hash step for a double field: (hash + its hash) * factor. */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static int combine(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
