package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the short name the Java code builds with: the fields it sets (e
 * title, f text, g content intent, i number, n category, s badge icon type, w silent; v holds the
 * small icon and the flags c sets) are handed on by a(), which builds.
 */
public final class e43 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public String n;
    public int s;
    public boolean w;
    public final Notification v = new Notification();
    private d43 style;

    public e43(Context context, String channelId) {
        super(context, channelId);
    }

    /** Text cut as the builder cuts it. */
    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final void c(int flag, boolean on) {
        v.flags = on ? v.flags | flag : v.flags & ~flag;
    }

    public final void d(d43 style) {
        this.style = style;
    }

    public final Notification a() {
        setSmallIcon(v.icon).setContentTitle(e).setContentText(f).setContentIntent(g).setNumber(i).setCategory(n).setBadgeIconType(s).setSilent(w);
        if (style != null) {
            setStyle(style.bigText(style.b));
        }
        Notification built = build();
        built.flags |= v.flags;
        return built;
    }
}
