package unnamed;

import androidx.compose.runtime.Composer;

/** Text and the string joins the settings screens use. */
public final class Texts {
    private Texts() {
    }

    /** prefix, the number, then suffix. */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, hj1 fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyling style, Composer composer, int changed, int changed1, int defaults) {
        ap4.b(text, modifier, color, fontSize, null, null, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, new vp4(style.value), composer, changed, changed1, defaults);
    }
}
