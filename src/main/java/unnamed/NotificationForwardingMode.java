package unnamed;

/**
 * Which posted notifications are forwarded: only the listed apps, or all but the listed apps.
 * rawValue is what `notifications.forwarding.mode` stores.
 */
public enum NotificationForwardingMode implements FilterMode {
    Allowlist("allowlist"),
    Blocklist("blocklist");

    public final String rawValue;

    NotificationForwardingMode(String rawValue) {
        this.rawValue = rawValue;
    }

    public static NotificationForwardingMode fromRawValue(String raw) {
        for (NotificationForwardingMode mode : values()) {
            if (mode.rawValue.equals(raw)) {
                return mode;
            }
        }
        return Blocklist;
    }
}
