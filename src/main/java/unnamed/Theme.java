package unnamed;

import androidx.compose.runtime.Composer;

/** TextStyle.kt's body style and the picker cells' border colours, as the buzz picker reads them. */
public final class Theme {
    public static final TextStyling bodyStyle = new TextStyling(TextStyleKt.bodyStyle.value);

    private Theme() {
    }

    public static long selectedColor(Composer composer) {
        return TextStyleKt.accentColor(composer);
    }

    public static long unselectedColor(Composer composer) {
        return TextStyleKt.dividerColor(composer);
    }
}
