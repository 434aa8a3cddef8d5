package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * Collects notification settings such as title, text, intent, icons, flags, style, group, extras
 * and channel, then turns them into a platform Notification. build hands this builder to a yp2 and
 * lets the style apply itself before the platform build. It then records the style's template name
 * in the notification's extras. setStyle keeps the style's back-reference pointing at this
 * builder.
 */
public final class NotificationCompatBuilder
{
    public final Context context;
    public final ArrayList actions;
    public final ArrayList people;
    public final ArrayList extenders;
    public boolean isGroupable;
    public final boolean mainFlag;
    public boolean showWhen;
    public boolean localOnly;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public int color;
    public int visibility;
    public int priority;
    public int defaults;
    public final Notification notification;
    public ul0 style;
    public String groupKey;
    public Bundle extras;
    public int iconLevel;
    public final ArrayList invisibleActions;
    public String channelId;
    
    public NotificationCompatBuilder(final Context context, final String s) {
        this.actions = new ArrayList();
        this.people = new ArrayList();
        this.extenders = new ArrayList();
        // Defaults: the time is shown, the timestamp is now and the stream is STREAM_DEFAULT.
        this.showWhen = true;
        this.localOnly = false;
        this.color = 0;
        this.visibility = 0;
        this.priority = 0;
        this.defaults = 0;
        (this.notification = new Notification()).when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.iconLevel = 0;
        this.invisibleActions = new ArrayList();
        this.mainFlag = true;
        this.context = context;
        this.channelId = s;
    }
    
    public static CharSequence limitLength(final CharSequence charSequence) {
        // Caps text at 5120 characters: a 6000-character input keeps only its first 5120, while
        // null or shorter input is returned as is.
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }
    
    public final Notification build() {
        final yp2 compatBuilder = new yp2(this);
        // Reads the builder back from the yp2's W field so that the style seen here is the one the
        // wrapper was built from.
        final NotificationCompatBuilder notificationCompatBuilder = (NotificationCompatBuilder)compatBuilder.W;
        final ul0 style = notificationCompatBuilder.style;
        if (style != null) {
            // The style acts on the wrapper before the platform Notification.Builder held in V
            // builds.
            style.m(compatBuilder);
        }
        final Notification build = ((Notification.Builder)compatBuilder.V).build();
        if (style != null) {
            notificationCompatBuilder.style.getClass();
        }
        if (style != null) {
            final Bundle extras = build.extras;
            if (extras != null) {
                // Skipped when the built notification has no extras bundle.
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.s());
            }
        }
        return build;
    }
    
    public final void setFlag(final int n, final boolean b) {
        if (b) {
            final Notification notification = this.notification;
            // Sets or clears the same bits: n=0x10 with b=false clears only bit 0x10 and leaves
            // the other flags as they are.
            notification.flags |= n;
        }
        else {
            final Notification notification2 = this.notification;
            notification2.flags &= ~n;
        }
    }
    
    public final void setStyle(final ul0 style) {
        if (this.style != style) {
            this.style = style;
            // When the style points at another builder, it is re-pointed here. The nested call
            // then returns at once, because this.style already equals style.
            if (style != null && (NotificationCompatBuilder)style.a != this) {
                style.a = this;
                this.setStyle(style);
            }
        }
    }
}
