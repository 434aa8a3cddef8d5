package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Row's measure policy under the name the Java code calls. */
public final class xu3 {
    private xu3() {
    }

    public static yu3 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return Wrap.of(yu3.class, RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
