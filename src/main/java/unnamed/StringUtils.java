/*
 * Static forwards to kotlin.text.StringsKt, plus two small helpers for logging and appending. No
 * method keeps state.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the names the Java code calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String text) {
        // Kotlin's trim strips characters for which Char.isWhitespace is true. String.trim strips
        // every char up to the space instead.
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        // The two-argument form always ignores case, so "Yes" equals "yes". Both forms treat two
        // nulls as equal.
        return StringsKt.equals(first, second, true);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char c) {
        // The character search is case-sensitive.
        return StringsKt.contains(text, c, false);
    }

    public static String removeSurrounding(String text, char prefix, char suffix) {
        // The ends come off only when both are present. For example, "(a)" with '(' and ')' gives
        // "a", while "(a" comes back unchanged.
        return StringsKt.removeSurrounding(text, String.valueOf(prefix), String.valueOf(suffix));
    }

    public static String trimEnd(String text, char c) {
        // Every trailing copy of c is stripped, so "a//" with '/' gives "a".
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static List split(CharSequence text, char[] delimiters) {
        // A limit of 0 means no limit, and empty parts are kept, so "a,,b" split on ',' gives "a",
        // "" and "b".
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * This gives the same result as isBlank: true for empty text or whitespace only.
     */
    public static boolean M(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String removeSuffix(String text, String suffix) {
        // Only an exact suffix at the end is removed, and only once.
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String truncate(String text, int count) {
        // Both truncate and take return the first count characters, or the whole text when it is
        // shorter. A negative count throws IllegalArgumentException.
        return StringsKt.take(text, count);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static CharSequence trimmed(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** Logs prefix and value joined, as a warning under tag. */
    public static void logConcat(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    /** Appends the four values in order. */
    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
