package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** setOf under the short name the web screen calls. */
public final class wn5 {
    private wn5() {
    }

    public static Set e(Object element) {
        return SetsKt.setOf(element);
    }
}
