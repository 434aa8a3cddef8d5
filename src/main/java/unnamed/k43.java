package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** NotificationManagerCompat under the short name the Java code calls: b the system manager, a notify. */
public final class k43 {
    public final NotificationManager b;
    private final NotificationManagerCompat compat;

    public k43(Context context) {
        this.compat = NotificationManagerCompat.from(context);
        this.b = context.getSystemService(NotificationManager.class);
    }

    public final void a(int id, Notification notification) {
        compat.notify(id, notification);
    }
}
