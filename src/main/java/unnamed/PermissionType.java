package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The permissions the onboarding's Permissions step offers a toggle for, in the order of its
 * states, with the Settings tab's words for them and the permissions each asks for.
 */
public enum PermissionType {
    Microphone("Microphone", "Voice and recordings", "android.permission.RECORD_AUDIO"),
    Camera("Camera", "Photos and clips the gateway asks for", "android.permission.CAMERA"),
    Notifications("Notifications", "Replies and recordings", "android.permission.POST_NOTIFICATIONS"),
    Sms("SMS", "Send and read messages", "android.permission.SEND_SMS", "android.permission.READ_SMS"),
    Photos("Photos", "Latest photos the gateway asks for",
            Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"),
    Contacts("Contacts", null, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"),
    Calendar("Calendar", null, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"),
    CallLog("Call log", null, "android.permission.READ_CALL_LOG"),
    PhysicalActivity("Physical activity", null, "android.permission.ACTIVITY_RECOGNITION"),
    Location("Share location", "While the app is in use", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

    public final String title;
    public final String detail;
    public final String[] permissions;

    PermissionType(String title, String detail, String... permissions) {
        this.title = title;
        this.detail = detail;
        this.permissions = permissions;
    }

    /** Whether the list shows it: SMS only with telephony, photos only when shown, physical activity only with its sensors. */
    public boolean isShown(boolean telephony, boolean photos, boolean sensors) {
        return this == Sms ? telephony : this == Photos ? photos : this != PhysicalActivity || sensors;
    }

    /**
     * Whether the phone grants it, as the Settings tab reads it: SMS and location with any of their
     * permissions, the others with all; notifications need no grant before API 33.
     */
    public boolean isGranted(Context context) {
        if (this == Notifications && Build.VERSION.SDK_INT < 33) {
            return true;
        }
        boolean any = false;
        boolean all = true;
        for (String permission : permissions) {
            boolean granted = Permissions.check(context, permission) == 0;
            any |= granted;
            all &= granted;
        }
        return this == Sms || this == Location ? any : all;
    }
}
