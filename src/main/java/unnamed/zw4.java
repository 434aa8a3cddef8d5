package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the Java code returns and declares it with. The function adapters
 * (gl1, qk1, sk1, ...) hand a returned zw4.a on as Unit itself.
 */
public final class zw4 {
    public static final zw4 a = new zw4();

    private zw4() {
    }

    /** Unit for zw4.a, anything else unchanged. */
    public static Object real(Object value) {
        return value == a ? Unit.INSTANCE : value;
    }
}
