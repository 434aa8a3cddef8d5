/*
 * Keeps the arguments of one renderParagraph call so that its recompose scope can run it again
 * with the same node, colour and context.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** renderParagraph's restart (whichever way it ended): draws the same paragraph again when its scope recomposes. */
public final class ParagraphUpdate implements gl1 {
    public final ParagraphNode node;
    public final long color;
    public final RenderContext context;
    public final int flags;
    public final int kind;

    public ParagraphUpdate(ParagraphNode node, long color, RenderContext context, int flags, int kind) {
        this.node = node;
        this.color = color;
        this.context = context;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // ORing in bit 0 before updateChangedFlags marks the call as forced, so renderParagraph
        // does not skip on its remembered arguments when the scope recomposes.
        MarkdownRendererKt.renderParagraph(node, color, context, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
