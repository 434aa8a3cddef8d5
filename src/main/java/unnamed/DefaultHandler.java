package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.lang.ref.Reference;

/**
 * Process-wide handles that the activity, the web view and background parts share: the
 * application context, the started activity, the live web view and whether the app is in front.
 */
public final class DefaultHandler extends WebViewRegistry {
    public static volatile Context appContext;
    public static volatile Reference activityRef;
    public static volatile boolean inForeground;

    private DefaultHandler() {
    }

    /** Whether this app's notification listener has been granted access. */
    public static boolean n(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isAccessGranted(Context context) {
        return n(context);
    }
}
