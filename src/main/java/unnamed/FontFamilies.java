package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font family code is set in. */
public final class FontFamilies {
    public static final jp1 monospace = new jp1(FontFamily.Companion.getMonospace());

    private FontFamilies() {
    }
}
