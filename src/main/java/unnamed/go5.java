package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose's state functions under the short names the Java code calls; the states come as uy2. */
public final class go5 {
    private go5() {
    }

    public static uy2 h(Object value) {
        return Wrap.of(uy2.class, SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** collectAsState; the State is read as uy2 or qb4. */
    public static uy2 b(StateFlow flow, Composer composer) {
        return Wrap.of(uy2.class, SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
}
