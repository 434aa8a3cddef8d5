/*
 * Captures the arguments of one renderMarkdown call so that, when its restart scope recomposes, h
 * calls renderMarkdown again with the same text and colour.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** renderMarkdown's restart: draws the same text again when its scope recomposes. */
public final class RenderMarkdownBlock implements gl1 {
    public final String text;
    public final long color;
    public final int flags;
    public final int kind;

    public RenderMarkdownBlock(String text, long color, int flags, int kind) {
        this.text = text;
        this.color = color;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // ORing 1 into flags marks the call as a forced restart before updateChangedFlags adjusts
        // the stored bits; kind is not read here.
        MarkdownRendererKt.renderMarkdown(text, color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
