package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the short names the Java code calls. */
public final class zh0 {
    private zh0() {
    }

    public static List h(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static int e(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
