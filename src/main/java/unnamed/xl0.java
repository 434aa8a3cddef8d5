package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the name the Java code reads. */
public final class xl0 {
    public static final ComposeUiNode.Companion i = ComposeUiNode.Companion;

    private xl0() {
    }
}
