package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/** ComposeUiNode.Companion's node factory and setters, as inlined layouts use them. */
public final class wl0 {
    public static final tm0 b = Wrap.of(tm0.class, ComposeUiNode.Companion.getConstructor());
    public static final xg d = Wrap.of(xg.class, ComposeUiNode.Companion.getSetModifier());
    public static final xg e = Wrap.of(xg.class, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final xg f = Wrap.of(xg.class, ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final xg g = Wrap.of(xg.class, ComposeUiNode.Companion.getSetCompositeKeyHash());
    /** The node step the callers run after the key hash; Compose 1.9's layouts have none, so it does nothing. */
    public static final ma h = node -> Unit.INSTANCE;

    private wl0() {
    }
}
