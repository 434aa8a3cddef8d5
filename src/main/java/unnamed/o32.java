package unnamed;

/** Equality.areEqual under the short name the Java code calls. */
public final class o32 {
    private o32() {
    }

    public static boolean a(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
