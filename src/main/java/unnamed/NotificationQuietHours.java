package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Quiet-hours times as `notifications.forwarding.quietStart` and `quietEnd` store them: HH:mm. */
public final class NotificationQuietHours {
    private static final Pattern TIME = Pattern.compile("^(\\d{1,2}):(\\d{2})$");

    private NotificationQuietHours() {
    }

    /** "7:05" and " 07:05 " give "07:05"; anything that is not a time of day gives null. */
    public static String normalizeTime(String text) {
        Matcher matcher = TIME.matcher(text == null ? "" : text.trim());
        if (!matcher.matches()) {
            return null;
        }
        int hour = Integer.parseInt(matcher.group(1));
        int minute = Integer.parseInt(matcher.group(2));
        if (hour > 23 || minute > 59) {
            return null;
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
