package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Locale;

/** String building and case helpers under the names the Java code calls. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** The second locale is the one the compiled call passed again; the first decides. */
    public static String lowercase(Locale locale, String text, Locale unused) {
        return text.toLowerCase(locale);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A data class's hash step for an int field: (hash + value) * factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** A data class's hash step for a boolean field, hashed as Boolean.hashCode. */
    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A data class's hash step for a String field. */
    public static int hashString(int hash, String value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** A data class's toString ending: the last two fields and the closing text. */
    public static String finish(StringBuilder sb, Object value, String separator, Object last, String end) {
        return sb.append(value).append(separator).append(last).append(end).toString();
    }

    public static String format(String prefix, int value) {
        return prefix + value;
    }

    /** Logs the prefix and message joined as a warning under the tag. */
    public static void logError(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void logWarning(String prefix, String text, String tag) {
        Log.w(tag, prefix + text);
    }

    /** A data class's hash step for a List field. */
    public static int combineHash(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** hashString and hashInt under the names the device commands' values call. */
    public static int combineHash(int hash, String value, int factor) {
        return hashString(hash, value, factor);
    }

    public static int hashWithString(int hash, String value, int factor) {
        return hashString(hash, value, factor);
    }

    public static int hashWithInt(int value, int hash, int factor) {
        return hashInt(value, hash, factor);
    }

    /** Logs the prefix and message joined as a warning under the tag, as the web bridge's replies do. */
    public static void logMessage(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
