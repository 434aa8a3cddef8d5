/*
 * A restart block for one markdown list item. It keeps renderListItem's arguments and calls
 * renderListItem again with them each time the recompose scope invokes it.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** renderListItem's restart: draws the same item again when its scope recomposes. */
public final class ListItemUpdate implements gl1 {
    public final ListEntryNode node;
    public final String marker;
    public final long color;
    public final RenderContext context;
    public final int depth;
    public final int flags;

    public ListItemUpdate(ListEntryNode node, String marker, long color, RenderContext context, int depth, int flags) {
        this.node = node;
        this.marker = marker;
        this.color = color;
        this.context = context;
        this.depth = depth;
        this.flags = flags;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // Setting bit 1 before updateChangedFlags follows Compose's restart pattern. It forces the
        // stored arguments to be drawn again, whatever their saved change state.
        MarkdownRendererKt.renderListItem(node, marker, color, context, depth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
