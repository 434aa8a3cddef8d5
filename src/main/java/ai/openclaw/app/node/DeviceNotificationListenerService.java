package ai.openclaw.app.node;

import ai.openclaw.app.NodeApp;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AppSettings;
import unnamed.NotificationForwardingMode;

/**
 * The notification listener the system binds once access is granted; instance is the bound one.
 * Each posted notification of another app is remembered among the recent packages (the Settings
 * app picker offers them) and forwarded to the gateway as the forwarding settings allow: switched
 * on, the app allowed by the mode and package list, outside the quiet hours, and fewer than the
 * maximum forwarded in the minute before.
 */
public class DeviceNotificationListenerService extends NotificationListenerService {
    public static volatile DeviceNotificationListenerService instance;

    /** When the notifications forwarded in the last minute were posted. */
    private final ArrayDeque<Long> forwarded = new ArrayDeque<>();

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification posted) {
        String packageName = posted.getPackageName();
        if (packageName == null || packageName.equals(getPackageName())) {
            return;
        }
        NodeApp app = (NodeApp) getApplication();
        AppSettings settings = app.getRuntimeConfig();
        rememberRecent(settings.securePrefs, packageName);
        long postedAt = posted.getPostTime();
        if (!settings.notificationForwardingEnabled.getValue() || !allowed(settings, packageName) || quiet(settings, postedAt)
                || !underLimit(settings.notificationForwardingMaxEventsPerMinute.getValue(), postedAt)) {
            return;
        }
        Bundle extras = posted.getNotification().extras;
        if (app.getContainer().sendNotification(packageName, text(extras, Notification.EXTRA_TITLE), text(extras, Notification.EXTRA_TEXT), postedAt, posted.getKey())) {
            forwarded.addLast(postedAt);
        }
    }

    /** Puts the package first in the recent packages, each listed once. */
    private static void rememberRecent(SharedPreferences securePrefs, String packageName) {
        Set<String> recent = new LinkedHashSet<>();
        recent.add(packageName);
        for (String part : securePrefs.getString("notifications.forwarding.recentPackages", "").split(",")) {
            if (!part.trim().isEmpty()) {
                recent.add(part.trim());
            }
        }
        securePrefs.edit().putString("notifications.forwarding.recentPackages", String.join(",", recent)).apply();
    }

    /** An allowlist forwards only the listed apps, a blocklist all but them. */
    private static boolean allowed(AppSettings settings, String packageName) {
        boolean listed = settings.notificationForwardingPackages.getValue().contains(packageName);
        return settings.notificationForwardingMode.getValue() == NotificationForwardingMode.Allowlist ? listed : !listed;
    }

    /**
     * Whether the time falls from quiet start to quiet end, across midnight when the end comes
     * first; equal times make no quiet hours.
     */
    private static boolean quiet(AppSettings settings, long at) {
        if (!settings.notificationForwardingQuietHoursEnabled.getValue()) {
            return false;
        }
        LocalTime start = LocalTime.parse(settings.notificationForwardingQuietStart.getValue());
        LocalTime end = LocalTime.parse(settings.notificationForwardingQuietEnd.getValue());
        LocalTime time = Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalTime();
        if (start.equals(end)) {
            return false;
        }
        return start.isBefore(end) ? !time.isBefore(start) && time.isBefore(end) : !time.isBefore(start) || time.isBefore(end);
    }

    /** Fewer than max forwarded in the 60 s before at. */
    private boolean underLimit(int max, long at) {
        while (!forwarded.isEmpty() && forwarded.peekFirst() <= at - 60_000L) {
            forwarded.removeFirst();
        }
        return forwarded.size() < max;
    }

    private static String text(Bundle extras, String key) {
        CharSequence value = extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }
}
