package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's toList and distinct under the short names the Java code calls. */
public final class yh0 {
    private yh0() {
    }

    public static List P(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List T(Iterable items) {
        return CollectionsKt.distinct(items);
    }
}
