package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's setOf under the short name the Java code calls. */
public final class wm {
    private wm() {
    }

    public static Set z(Object[] items) {
        return SetsKt.setOf(items);
    }
}
