package unnamed;

import androidx.compose.ui.text.style.TextIndent;

/** A TextStyle under the name MarkdownRendererKt declares it with; copy$default is vp4.a. */
public final class TextStyle extends Held<androidx.compose.ui.text.TextStyle> {
    public TextStyle(androidx.compose.ui.text.TextStyle value) {
        super(value);
    }

    public static TextStyle copy$default(TextStyle style, long color, long fontSize, hj1 fontWeight, jp1 fontFamily, long letterSpacing, long lineHeight, TextIndent textIndent, int mask) {
        return new TextStyle(vp4.a(new vp4(style.value), color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textIndent, mask).value);
    }
}
