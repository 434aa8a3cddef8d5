package unnamed;

import java.util.Map;

/** Kotlin's mapOf under the short name the Java code calls: the pairs in their order. */
public final class hq2 {
    private hq2() {
    }

    public static Map j(cc3[] pairs) {
        return MapFactory.of(pairs);
    }

    public static void a(boolean checked, qk1 onCheckedChange, ComposerHost composer, int changed) {
        NotificationForwardingUi.ToggleRow(checked, onCheckedChange, composer, changed);
    }
}
