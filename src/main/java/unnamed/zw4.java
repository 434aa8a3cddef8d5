package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the Java code returns. */
public final class zw4 {
    public static final Unit a = Unit.INSTANCE;

    private zw4() {
    }
}
