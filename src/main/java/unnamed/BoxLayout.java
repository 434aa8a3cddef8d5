package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box's measure policy under the name the settings screens call. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static BoxPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return Wrap.of(BoxPolicy.class, BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
