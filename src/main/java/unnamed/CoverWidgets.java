package unnamed;

import android.content.Context;

/** CoverWidgetUpdater.refreshWidget under the name the reader calls. */
public final class CoverWidgets {
    private CoverWidgets() {
    }

    public static void refresh(Context context) {
        CoverWidgetUpdater.refreshWidget(context);
    }
}
