/*
 * Exposes the Material colour scheme as a ColorPalette composition local and resolves scheme
 * tokens against it.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme's colour scheme as a ColorPalette, and a token's colour in it. */
public final class PaletteLocals {
    /**
     * With no provider, the default is computed from the current LocalColorScheme when read, so it
     * follows the theme.
     */
    public static final ProvidableCompositionLocal<ColorPalette> LOCAL = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorPalette(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private PaletteLocals() {
    }

    public static long fromToken(ColorPalette palette, ColorSchemeKeyTokens token) {
        // Returns the token's colour from the wrapped scheme as a packed long.
        return ColorSchemeKt.fromToken(palette.value, token);
    }
}
