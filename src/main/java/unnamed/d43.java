package unnamed;

import androidx.core.app.NotificationCompat;

/** NotificationCompat.BigTextStyle under the short name the Java code builds with; b is the big text. */
public final class d43 extends NotificationCompat.BigTextStyle {
    public CharSequence b;
}
