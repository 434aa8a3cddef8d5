package unnamed;

import android.content.Context;

import java.lang.ref.Reference;

/**
 * Process-wide handles that the activity, the web view and background parts share: the
 * application context, the started activity, the live web view and whether the app is in front.
 */
public final class AppGlobals extends WebViewRegistry {
    public static volatile Context appContext;
    public static volatile Reference activityRef;
    public static volatile boolean inForeground;

    private AppGlobals() {
    }
}
