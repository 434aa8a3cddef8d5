package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's trim and split under the names the settings screen calls. */
public final class TextOps {
    private TextOps() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
