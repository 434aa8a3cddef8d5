package unnamed;

import kotlin.math.MathKt;

/** Kotlin's roundToInt under the name the Java code calls. */
public final class er2 {
    private er2() {
    }

    public static int m(double value) {
        return MathKt.roundToInt(value);
    }
}
