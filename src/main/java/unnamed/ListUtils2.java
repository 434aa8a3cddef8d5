package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list functions under the names the Java code calls (getOrNull's index first). */
public final class ListUtils2 {
    private ListUtils2() {
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** The items mapped one by one into a new list. */
    public static List map(Iterable items, Function1 transform) {
        List out = new ArrayList();
        for (Object item : items) {
            out.add(transform.invoke(item));
        }
        return out;
    }
}
