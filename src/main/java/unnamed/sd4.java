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

    /** lastIndexOf(c); bit 1 of mask leaves the start at the text's end. */
    public static int O(String text, char c, int start, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? text.length() - 1 : start, false);
    }

    public static java.util.List X(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean C(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
