/*
 * One click handler serves every permission row. It reads the row's granted state, then either
 * opens the app's settings screen or hands the launcher the permission string or string array
 * picked by code. The launcher's result is not handled here.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import kotlin.Unit;

/**
 * A permission row's toggle. Granted, it opens the app's system settings (a grant is taken back
 * there); not granted, it asks for the code's permission: 0 call log, 1 photos, 2 contacts, 3
 * notifications, 4 physical activity, 5 microphone, 6 calendar.
 */
public final class StateToggleAction implements MainAction {
    public final Context context;
    public final np2 launcher;
    public final MutableState granted;
    public final int code;

    public StateToggleAction(Context context, np2 launcher, MutableState granted, int code) {
        this.context = context;
        this.launcher = launcher;
        this.granted = granted;
        this.code = code;
    }

    @Override
    public Object connect() {
        // A true state returns right after opening settings, so no request is launched for a
        // permission already held.
        if ((Boolean) granted.getValue()) {
            NotificationForwardingUi.openAppSettings(context);
            return Unit.INSTANCE;
        }
        switch (code) {
            case 0:
                launcher.launch("android.permission.READ_CALL_LOG");
                break;
            case 1:
                // From API 33, photos need READ_MEDIA_IMAGES. Below that the storage read
                // permission covers them, so SDK 32, for example, launches READ_EXTERNAL_STORAGE.
                launcher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case 2:
                // Contacts and calendar ask for read and write together as an array. StateLambda's
                // kinds 17 and 18 then count the row as granted only if no entry is denied.
                launcher.launch(new String[] {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                break;
            case 3:
                launcher.launch("android.permission.POST_NOTIFICATIONS");
                break;
            case 4:
                launcher.launch("android.permission.ACTIVITY_RECOGNITION");
                break;
            case 5:
                launcher.launch("android.permission.RECORD_AUDIO");
                break;
            // Any code outside 0 to 5, not only 6, lands here and asks for calendar access.
            default:
                launcher.launch(new String[] {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                break;
        }
        return Unit.INSTANCE;
    }
}
