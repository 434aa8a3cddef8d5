package unnamed;

import androidx.compose.ui.Alignment;

/** The start alignments the door card lays its column (fractionStart) and its row (biasStart) out with. */
public final class StorageFiles {
    public static final Alignment.Horizontal fractionStart = Alignment.Companion.getStart();
    public static final Alignment.Vertical biasStart = Alignment.Companion.getTop();

    private StorageFiles() {
    }
}
