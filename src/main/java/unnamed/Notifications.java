/*
 * Builds and posts the verbs' notifications. post makes sure the channel exists and stops if the
 * user has turned notifications off. It then gives each notification a fresh id and a tap intent
 * to MainActivity that carries the destination. The id is also the PendingIntent's request code,
 * so within one process run each notification keeps its own intent, and FLAG_UPDATE_CURRENT never
 * rewrites another notification's extras.
 */
package unnamed;

import ai.openclaw.app.MainActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The verbs' notifications, on the "Jarvis" channel; a tap opens the destination as the open verb
 * does, or the app when there is none.
 */
public final class Notifications {
    private static final String CHANNEL = "jarvis.notify";
    /**
     * Ids start just after 19100 because incrementAndGet runs before the value is used: the first
     * post gets 19101, the next 19102. The atomic counter keeps concurrent posts from sharing an
     * id.
     */
    private static final AtomicInteger nextId = new AtomicInteger(19100);

    private Notifications() {
    }

    /** Posts title and body; flags are Notification flags set on it (24: alert once, cancel on tap). */
    public static void post(Context context, String title, String body, Destination destination, int flags) {
        // Runs on every post, but createChannels returns after a lookup once the channel exists.
        createChannels(context.getSystemService(NotificationManager.class));
        if (!isEnabled(context)) {
            return;
        }
        int id = nextId.incrementAndGet();
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A screen destination travels by its enum name and a URL as it is, both under the
        // JARVIS_OPEN action. Any other destination, null included, only opens the app with
        // ACTION_MAIN.
        if (destination instanceof ScreenDestination) {
            intent.setAction("ai.openclaw.app.action.JARVIS_OPEN").putExtra("jarvis.open.screen", ((ScreenDestination) destination).screen.name());
        } else if (destination instanceof UrlDestination) {
            intent.setAction("ai.openclaw.app.action.JARVIS_OPEN").putExtra("jarvis.open.url", ((UrlDestination) destination).url);
        } else {
            intent.setAction(Intent.ACTION_MAIN);
        }
        PendingIntent tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(tap)
                .build();
        // The caller's flags are ORed in after build, so they add to the builder's flags instead
        // of replacing them.
        notification.flags |= flags;
        try {
            // A SecurityException from notify is logged and the notification is dropped, so the
            // calling verb does not fail.
            NotificationManagerCompat.from(context).notify(id, notification);
        } catch (SecurityException e) {
            Log.w("JarvisVerb", "notification refused: " + e.getMessage());
        }
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Creates the verbs' channel once. */
    public static void createChannels(NotificationManager manager) {
        // Creates the channel only when it is missing; an existing channel keeps whatever settings
        // it has.
        if (manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Jarvis", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
