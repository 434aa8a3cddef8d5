package unnamed;

import android.util.Log;

/** StringUtils under the name the cover widget calls it by. */
public final class StringHelpers extends StringUtils {
    private StringHelpers() {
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
