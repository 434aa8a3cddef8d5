/*
 * Exposes Compose's layout-node constructor and its modifier, composition-local, measure-policy
 * and composite-key setters as NodeFactory and NodeSetter objects, each wrapped once when the
 * class loads. The lower-case fields are the same objects under a second set of names, so either
 * name gives the same result.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node's constructor and setters (ComposeUiNode.Companion) under the settings screens' names. */
public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = Wrap.of(NodeFactory.class, ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter SET_MODIFIER = Wrap.of(NodeSetter.class, ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter SET_LOCALS = Wrap.of(NodeSetter.class, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_MEASURE_POLICY = Wrap.of(NodeSetter.class, ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_COMPOSITE_KEY = Wrap.of(NodeSetter.class, ComposeUiNode.Companion.getSetCompositeKeyHash());
    /** The step after the key hash, which this Compose version no longer needs. */
    public static final NodeAction KEY_HASH_UPDATE = node -> kotlin.Unit.INSTANCE;

    public static final NodeFactory factory = CONSTRUCTOR;
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final NodeSetter setLocals = SET_LOCALS;
    public static final NodeSetter setPolicy = SET_MEASURE_POLICY;
    public static final NodeSetter setHash = SET_COMPOSITE_KEY;
    /**
     * Returns Unit without touching the node, so running it after setHash changes nothing.
     */
    public static final NodeAction applyHash = KEY_HASH_UPDATE;

    private UiNodeSetters() {
    }
}
