package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

/** Whether the notification listener has access, and a rebind when it has access but is not bound. */
public final class NotificationListenerAccess {
    private NotificationListenerAccess() {
    }

    public static boolean isAccessGranted(Context context) {
        return DefaultHandler.n(context);
    }

    public static void prepare(Context context) {
        if (DeviceNotificationListenerService.instance == null && isAccessGranted(context)) {
            NotificationListenerService.requestRebind(new ComponentName(context, DeviceNotificationListenerService.class));
        }
    }
}
