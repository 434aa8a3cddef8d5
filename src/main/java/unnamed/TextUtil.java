package unnamed;

/** FormatUtils.logError under the name the reader's queue restore calls. */
public final class TextUtil {
    private TextUtil() {
    }

    public static void logJoined(String prefix, String message, String tag) {
        FormatUtils.logError(prefix, message, tag);
    }
}
