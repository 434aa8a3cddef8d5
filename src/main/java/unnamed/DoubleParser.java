package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's number parsing under the names the reader calls; null text gives null. */
public final class DoubleParser {
    private DoubleParser() {
    }

    public static Double parseOrNull(String text) {
        return text == null ? null : StringsKt.toDoubleOrNull(text);
    }

    public static Float toFloatOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
