package unnamed;

/** The notification forwarding toggle row under the short name the Java code calls. */
public final class hq2 {
    private hq2() {
    }

    public static void a(boolean checked, qk1 onCheckedChange, ComposerHost composer, int changed) {
        NotificationForwardingUi.ToggleRow(checked, onCheckedChange, composer, changed);
    }
}
