package unnamed;

import androidx.compose.runtime.Composer;

/** The app's colours (TextStyle.kt's palette) under the names the settings screen reads them by. */
public final class TypeTokens {
    private TypeTokens() {
    }

    public static long textColor(Composer composer) {
        return TextStyleKt.primaryTextColor(composer);
    }

    public static long secondaryTextColor(Composer composer) {
        return TextStyleKt.secondaryTextColor(composer);
    }

    public static long fieldColor(Composer composer) {
        return TextStyleKt.surfaceColor(composer);
    }

    public static long borderColor(Composer composer) {
        return TextStyleKt.dividerColor(composer);
    }

    public static long accentColor(Composer composer) {
        return TextStyleKt.accentColor(composer);
    }

    public static long surfaceColor(Composer composer) {
        return TextStyleKt.surfaceColor(composer);
    }

    public static long backgroundColor(Composer composer) {
        return TextStyleKt.backgroundColor(composer);
    }
}
