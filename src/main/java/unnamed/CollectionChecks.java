package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's index overflow failure under the name the buzz picker calls. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
