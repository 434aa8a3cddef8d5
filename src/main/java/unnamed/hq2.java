package unnamed;

/** NotificationForwardingUi.ToggleRow under the short name its restart lambda calls. */
public final class hq2 {
    private hq2() {
    }

    public static void a(boolean checked, qk1 onCheckedChange, ComposerHost composer, int changed) {
        NotificationForwardingUi.ToggleRow(checked, onCheckedChange, composer, changed);
    }
}
