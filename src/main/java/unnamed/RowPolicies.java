package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * The measure policy of the renderer's stacks: a vertical arrangement and a horizontal alignment
 * make it Column's (the name the renderer calls it by is the Row's).
 */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowMeasurePolicy rowPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return Wrap.of(RowMeasurePolicy.class, ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
