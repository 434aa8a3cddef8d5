package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** The restart of renderBlocks (kind 0), renderBulletList (1) and renderOrderedList (2): draws the same blocks again when their scope recomposes. */
public final class BlockUpdate implements gl1 {
    public final MarkdownNode node;
    public final long color;
    public final RenderContext context;
    public final int depth;
    public final int flags;
    public final int kind;

    public BlockUpdate(MarkdownNode node, long color, RenderContext context, int depth, int flags, int kind) {
        this.node = node;
        this.color = color;
        this.context = context;
        this.depth = depth;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        if (kind == 1) {
            MarkdownRendererKt.renderBulletList((BulletListNode) node, color, context, depth, (Composer) composer, flags);
        } else if (kind == 2) {
            MarkdownRendererKt.renderOrderedList((OrderedListNode) node, color, context, depth, (Composer) composer, flags);
        } else {
            MarkdownRendererKt.renderBlocks(node, color, context, depth, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
