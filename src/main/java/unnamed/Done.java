package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the Java code returns as a success. */
public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
