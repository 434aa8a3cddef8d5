/*
 * Remembers a LazyListState that starts at the first item with no scroll offset.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** rememberLazyListState, starting at the top. */
public final class ListStates {
    private ListStates() {
    }

    public static ListState rememberState(Composer composer) {
        // Mask 3 marks both position arguments as defaulted.
        return new ListState(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
    }
}
