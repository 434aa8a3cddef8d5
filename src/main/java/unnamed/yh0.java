package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions under the short names the Java code calls. */
public final class yh0 {
    private yh0() {
    }

    public static Object x(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * joinToString(separator, prefix, postfix, transform), no limit; a set bit n of the mask takes
     * joinToString's default for its n-th parameter (0 separator, 1 prefix, 2 postfix, 5 transform).
     */
    public static String C(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static List G(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static long[] Q(Collection<Long> items) {
        return CollectionsKt.toLongArray(items);
    }

    public static List M(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List P(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List T(Iterable items) {
        return CollectionsKt.distinct(items);
    }
}
