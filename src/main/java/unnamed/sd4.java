package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the short names the Java code calls. */
public final class sd4 {
    private sd4() {
    }

    public static boolean M(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String a0(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static CharSequence c0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static java.util.List X(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean C(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
