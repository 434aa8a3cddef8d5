/*
 * Keeps renderImage's arguments so the same image can be drawn again, with the same data, mime
 * type and flags, when its recompose scope restarts.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** renderImage's restart: draws the same image again when its scope recomposes. */
public final class ImageUpdate implements gl1 {
    public final int flags;
    public final int kind;
    public final String data;
    public final String mimeType;

    public ImageUpdate(int flags, int kind, String data, String mimeType) {
        this.flags = flags;
        this.kind = kind;
        this.data = data;
        this.mimeType = mimeType;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // ORs bit 0 into the flags before updateChangedFlags, as Compose restarts do; the changed
        // argument h receives is not used.
        MarkdownRendererKt.renderImage(data, mimeType, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
