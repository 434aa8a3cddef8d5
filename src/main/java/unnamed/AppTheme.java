package unnamed;

import androidx.compose.runtime.Composer;

/** TextStyle.kt's styles and colours under the names SetupForm reads; labels in the secondary text colour. */
public final class AppTheme {
    public static final vp4 labelStyle = TextStyleKt.labelStyle;
    public static final vp4 inputStyle = TextStyleKt.bodyStyle;
    public static final vp4 bodyStyle = TextStyleKt.bodyStyle;
    public static final vp4 captionStyle = TextStyleKt.captionStyle;

    private AppTheme() {
    }

    public static long mutedColor(Composer composer) {
        return TextStyleKt.secondaryTextColor(composer);
    }

    public static long contentColor(Composer composer) {
        return TextStyleKt.primaryTextColor(composer);
    }
}
