package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily.Monospace under the name the Java code reads. */
public final class hi1 {
    public static final jp1 W = new jp1(FontFamily.Companion.getMonospace());

    private hi1() {
    }
}
