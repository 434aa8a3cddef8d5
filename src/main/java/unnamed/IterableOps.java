package unnamed;

import kotlin.collections.CollectionsKt;

/** collectionSizeOrDefault under the name the settings screen calls. */
public final class IterableOps {
    private IterableOps() {
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
