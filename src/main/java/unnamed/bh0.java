package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment's constants under the names the Java code reads. */
public final class bh0 {
    public static final Alignment.Vertical e0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical f0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal h0 = Alignment.Companion.getStart();

    private bh0() {
    }
}
