package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * The measure policy of the renderer's side-by-side parts (marker and item, quote bar and text,
 * table cells): a horizontal arrangement and a vertical alignment make it Row's.
 */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnMeasurePolicy columnPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return Wrap.of(ColumnMeasurePolicy.class, RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
