package unnamed;

/** Kotlin's null-safe equality (Equality) under another name the Java code calls. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
