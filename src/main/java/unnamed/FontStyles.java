package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font family code is set in: italic is the name the renderer reads it by; it is monospace. */
public final class FontStyles {
    public static final jp1 italic = new jp1(FontFamily.Companion.getMonospace());

    private FontStyles() {
    }
}
