/*
 * Gives the renderer one static call that limits a modifier's height to its content's minimum
 * intrinsic height.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.Modifier;

/** Modifier.height(IntrinsicSize.Min) under the name the renderer calls. */
public final class IntrinsicModifiers {
    private IntrinsicModifiers() {
    }

    public static Modifier minIntrinsicHeight(Modifier modifier) {
        return IntrinsicKt.height(modifier, IntrinsicSize.Min);
    }
}
