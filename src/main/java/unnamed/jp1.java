package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily under the name the Java code declares it with. */
public final class jp1 extends Held<FontFamily> {
    public jp1(FontFamily value) {
        super(value);
    }
}
