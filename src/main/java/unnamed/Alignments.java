package unnamed;

import androidx.compose.ui.Alignment;

/** The alignments the settings screens lay out with: top start, start, centred vertically, centre. */
public final class Alignments {
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal column = Alignment.Companion.getStart();
    public static final Alignment.Vertical row = Alignment.Companion.getCenterVertically();
    public static final Alignment box = Alignment.Companion.getCenter();

    private Alignments() {
    }
}
