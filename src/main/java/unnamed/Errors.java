package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure under the name the Java code calls. */
public final class Errors {
    private Errors() {
    }

    /** A branch the code never expects to reach, as Kotlin's exhaustive when reports it. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** max() of nothing, as Kotlin reports it. */
    public static void fail() {
        throw new java.util.NoSuchElementException();
    }
}
