package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string equality ignoring case under the short name the Java code calls. */
public final class zd4 {
    private zd4() {
    }

    public static boolean t(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static Integer A(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
