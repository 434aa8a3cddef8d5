package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions under the short names the Java code calls. */
public final class yh0 {
    private yh0() {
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

    /** joinToString; a null prefix or postfix is none, and the compiled call's defaults mask is not needed. */
    public static String C(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
