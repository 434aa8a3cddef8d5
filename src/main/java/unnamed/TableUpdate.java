package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** renderTable's restart (whichever way it ended): draws the same table again when its scope recomposes. */
public final class TableUpdate implements gl1 {
    public final TableNode node;
    public final long color;
    public final RenderContext context;
    public final int flags;
    public final int kind;

    public TableUpdate(TableNode node, long color, RenderContext context, int flags, int kind) {
        this.node = node;
        this.color = color;
        this.context = context;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        MarkdownRendererKt.renderTable(node, color, context, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
