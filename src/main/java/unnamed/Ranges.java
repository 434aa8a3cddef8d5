package unnamed;

import kotlin.ranges.RangesKt;

/** coerceIn under the name the renderer calls. */
public final class Ranges {
    private Ranges() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
