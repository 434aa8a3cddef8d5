/*
 * Gives Java callers the measure policy Compose's Row uses for a horizontal arrangement and a
 * vertical alignment, wrapped as a RowPolicy through Wrap.of; composer and changed pass straight
 * through to rowMeasurePolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Row's measure policy under the name the buzz picker calls. */
public final class RowLayout {
    private RowLayout() {
    }

    public static RowPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return Wrap.of(RowPolicy.class, RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
