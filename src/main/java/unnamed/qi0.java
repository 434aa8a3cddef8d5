package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Column's measure policy under the name the Java code calls. */
public final class qi0 {
    private qi0() {
    }

    public static si0 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return Wrap.of(si0.class, ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
