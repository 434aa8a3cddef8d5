package unnamed;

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
}
