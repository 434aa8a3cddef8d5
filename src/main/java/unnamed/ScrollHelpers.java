/*
 * Static wrappers over Compose's scroll API for Java callers.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** rememberScrollState and Modifier.horizontalScroll (reversed or not) under the names the renderer calls. */
public final class ScrollHelpers {
    private ScrollHelpers() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Starts at offset 0; the last two arguments are the changed flags and the default mask,
        // where 1 marks the initial value as defaulted.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean reverseScrolling) {
        // enabled is fixed to true and flingBehavior passed as null, so Compose's default fling
        // applies; only reverseScrolling comes from the caller.
        return ScrollKt.horizontalScroll(modifier, state, true, null, reverseScrolling);
    }
}
