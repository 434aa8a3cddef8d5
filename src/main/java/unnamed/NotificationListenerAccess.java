package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

import androidx.core.app.NotificationManagerCompat;

/** Whether the notification listener has access, and a rebind when it has access but is not bound. */
public final class NotificationListenerAccess {
    private NotificationListenerAccess() {
    }

    /** Whether this app's notification listener has been granted access. */
    public static boolean isAccessGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void prepare(Context context) {
        if (DeviceNotificationListenerService.instance == null && isAccessGranted(context)) {
            NotificationListenerService.requestRebind(new ComponentName(context, DeviceNotificationListenerService.class));
        }
    }
}
