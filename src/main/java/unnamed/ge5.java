package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn under the short names the Java code calls. */
public final class ge5 {
    private ge5() {
    }

    public static double a(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int c(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long d(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
