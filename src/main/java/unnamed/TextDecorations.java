package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

/** TextDecoration's constants under the names the renderer reads. */
public final class TextDecorations {
    public static final TextDecoration lineThrough = TextDecoration.Companion.getLineThrough();
    public static final TextDecoration underline = TextDecoration.Companion.getUnderline();

    private TextDecorations() {
    }
}
