package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

/** LazyListState under the name the settings screen declares it with. */
public final class ListState extends Held<LazyListState> {
    public ListState(LazyListState state) {
        super(state);
    }
}
