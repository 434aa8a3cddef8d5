package unnamed;

import androidx.compose.runtime.Composer;

/** The inlined layouts' key-hash step under the name the buzz picker calls. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void updateHash(int hash, Composer composer, NodeSetter setHash, Composer sameComposer, NodeAction applyHash) {
        StringBuilders.updateKeyHash(hash, composer, setHash, sameComposer, applyHash);
    }
}
