/*
 * Builds a Column's measure policy from a vertical arrangement and a horizontal alignment, passing
 * the composer and change flags straight through.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Column's measure policy under the name the buzz picker calls. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Wrap.of adapts the Compose policy to the ColumnPolicy interface.
        return Wrap.of(ColumnPolicy.class, ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
