package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose's state functions under the short names the Java code calls; the states come as MutableState. */
public final class go5 {
    private go5() {
    }

    public static MutableState h(Object value) {
        return Wrap.of(MutableState.class, SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** collectAsState; the State is read as MutableState or State. */
    public static MutableState b(StateFlow flow, Composer composer) {
        return Wrap.of(MutableState.class, SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
}
