/*
 * Forwards to Kotlin's list helpers so the Java code can call them as plain static methods.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/** Kotlin's collection functions under the names the Java code calls. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }

    /**
     * Returns the size when items is a Collection, and fallback otherwise.
     */
    public static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /**
     * Returns a fixed-size list backed by the array, so a set on either one shows in both.
     */
    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    /**
     * Does the same as listOf.
     */
    public static <T> List<T> listOfAll(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
