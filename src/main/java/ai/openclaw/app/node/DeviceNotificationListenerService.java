package ai.openclaw.app.node;

import android.service.notification.NotificationListenerService;

/** The notification listener the system binds once access is granted; instance is the bound one. */
public class DeviceNotificationListenerService extends NotificationListenerService {
    public static volatile DeviceNotificationListenerService instance;

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }
}
