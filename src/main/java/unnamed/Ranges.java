package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn under the name the reading-list code calls. */
public final class Ranges {
    private Ranges() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
