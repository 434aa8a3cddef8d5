package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's toDoubleOrNull under the short name the Java code calls. */
public final class yd4 {
    private yd4() {
    }

    public static Double q(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
