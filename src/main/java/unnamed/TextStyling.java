package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextIndent;

/** TextStyle under the name the buzz picker declares it with; withChanges is TextStyle.copy (vp4.a). */
public final class TextStyling extends Held<TextStyle> {
    public TextStyling(TextStyle style) {
        super(style);
    }

    public static TextStyling withChanges(TextStyling style, long color, long fontSize, hj1 fontWeight, jp1 fontFamily, long letterSpacing, long lineHeight, TextIndent textIndent, int mask) {
        return new TextStyling(vp4.a(new vp4(style.value), color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textIndent, mask).value);
    }
}
