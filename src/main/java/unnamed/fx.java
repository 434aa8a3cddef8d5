package unnamed;

import androidx.compose.ui.Alignment;

/** Box's measure policy under the short name the web screen calls. */
public final class fx {
    private fx() {
    }

    public static nr2 d(Alignment alignment, boolean propagateMinConstraints) {
        return Wrap.of(nr2.class, BoxLayout.measurePolicy(alignment, propagateMinConstraints));
    }
}
