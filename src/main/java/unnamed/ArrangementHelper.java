package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** The plain arrangements of the renderer's tables: rows stacked from the top, cells from the start. */
public final class ArrangementHelper {
    public static final Arrangement.Vertical horizontalArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();

    private ArrangementHelper() {
    }
}
