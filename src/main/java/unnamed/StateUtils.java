/*
 * Creates Compose snapshot states and re-presents them through Wrap.of as StateHolder, so callers
 * read and write every state through that one interface.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.flow.StateFlow;

/** collectAsState and mutableStateOf, whose states are handed on as StateHolder. */
public final class StateUtils {
    private StateUtils() {
    }

    public static StateHolder collectAsState(StateFlow flow, Composer composer) {
        // The trailing 1 leaves the coroutine context at its default. A StateFlow's state starts
        // at the flow's current value.
        return Wrap.of(StateHolder.class, SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }

    public static StateHolder mutableStateOf(Object value) {
        // Under structural equality, setting a value equal to the current one does not trigger
        // recomposition.
        return Wrap.of(StateHolder.class, SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
