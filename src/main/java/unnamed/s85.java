package unnamed;

import java.util.WeakHashMap;

/** The views' window insets holder map under the short name the web screen reads. */
public final class s85 {
    public static final WeakHashMap w = InsetsHolder.VIEWS;

    private s85() {
    }
}
