package unnamed;

import androidx.compose.runtime.Composer;

/** Updater.set and Updater.init (br5) under the names the settings screens call. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        br5.l(setter, composer, value);
    }

    public static void apply(Composer composer, NodeAction action) {
        br5.k(composer, action);
    }
}
