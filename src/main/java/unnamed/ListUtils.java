package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's toList under the name the Java code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
