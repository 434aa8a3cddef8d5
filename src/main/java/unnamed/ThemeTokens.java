package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The chat's Markdown palette, from TextStyle.kt: primary is inline code's background, secondary
 * its text, tertiary a link's colour; muted draws quote bars, rules and table lines.
 */
public final class ThemeTokens {
    public static final TextStyle baseStyle = new TextStyle(TextStyleKt.bodyStyle.value);
    public static final TextStyle captionStyle = new TextStyle(TextStyleKt.captionStyle.value);

    private ThemeTokens() {
    }

    public static long primaryColor(Composer composer) {
        return TextStyleKt.dividerColor(composer);
    }

    public static long secondaryColor(Composer composer) {
        return TextStyleKt.primaryTextColor(composer);
    }

    public static long tertiaryColor(Composer composer) {
        return TextStyleKt.accentColor(composer);
    }

    public static long mutedColor(Composer composer) {
        return TextStyleKt.secondaryTextColor(composer);
    }
}
