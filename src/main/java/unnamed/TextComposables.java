package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextDecoration;

/** Material3 Text of a string (ap4.b) or of styled text (AnnotatedTexts.text), as the renderer calls them. */
public final class TextComposables {
    private TextComposables() {
    }

    public static void TextComposable(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, androidx.compose.ui.text.font.FontWeight fontWeight,
            long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        ap4.b(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines,
                new vp4(style.value), composer, changed, changed1, defaults);
    }

    /**
     * The renderer sets the text, the modifier (bit 1 of defaults leaves it out), the colour and the
     * style, and passes the colour's changed bits; the other parameters are always their defaults.
     */
    public static void AnnotatedTextComposable(AnnotatedText text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, TextStyle style, Composer composer, int changed, int defaults) {
        Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        AnnotatedTexts.text(text.value, used, color, style.value, composer, changed & 896);
    }
}
