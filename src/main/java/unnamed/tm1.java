package unnamed;

/** Compiler outlines (string concatenation, a warning log line) under the short name the Java code calls. */
public final class tm1 {
    private tm1() {
    }

    public static String k(String prefix, long value) {
        return prefix + value;
    }

    public static void u(String prefix, String text, String tag) {
        FormatUtils.logWarning(prefix, text, tag);
    }
}
