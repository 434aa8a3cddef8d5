package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the name the Java code reads and declares it with. */
public final class xl0 extends Held<ComposeUiNode.Companion> {
    public static final xl0 i = new xl0(ComposeUiNode.Companion);

    private xl0(ComposeUiNode.Companion value) {
        super(value);
    }
}
