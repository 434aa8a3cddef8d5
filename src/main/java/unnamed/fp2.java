package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScope's Modifier.align under the short name the web screen calls. */
public final class fp2 {
    private fp2() {
    }

    public static kv2 a(Alignment alignment) {
        return Wrap.of(kv2.class, BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}
