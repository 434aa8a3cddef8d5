package unnamed;

import androidx.compose.material3.ColorScheme;

/** The theme's ColorScheme, with the list item colours built from it kept beside it. */
public final class ColorPalette extends Held<ColorScheme> {
    public ItemColors cachedItemColors;

    public ColorPalette(ColorScheme scheme) {
        super(scheme);
    }
}
