package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's filterNotNull for arrays under the name the settings screen calls. */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static List filterNotNull(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
