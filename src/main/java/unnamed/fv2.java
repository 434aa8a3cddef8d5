package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app's text styles (f title, g and h body, i label, j caption) and colours, under the short
 * name most screens read them with; they are TextStyle.kt's. a is the palette's composition local.
 */
public final class fv2 {
    public static final ProvidableCompositionLocal<ev2> a = CompositionLocalKt.staticCompositionLocalOf(() -> new ev2(TextStyleKt.accentColor(null)));
    public static final vp4 f = TextStyleKt.titleStyle;
    public static final vp4 g = TextStyleKt.bodyStyle;
    public static final vp4 h = TextStyleKt.bodyStyle;
    public static final vp4 i = TextStyleKt.labelStyle;
    public static final vp4 j = TextStyleKt.captionStyle;

    private fv2() {
    }

    /** Accent: text buttons. */
    public static long b(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.accentColor(composer);
    }

    /** Soft accent: selected cells and icon backgrounds. */
    public static long c(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.accentSoftColor(composer);
    }

    public static long e(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.dividerColor(composer);
    }

    /** Card borders. */
    public static long f(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.dividerColor(composer);
    }

    /** Card backgrounds. */
    public static long g(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.surfaceColor(composer);
    }

    public static long l(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.successColor(composer);
    }

    public static long m(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.successSoftColor(composer);
    }

    public static long n(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.mutedColor(composer);
    }

    public static long o(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.primaryTextColor(composer);
    }

    public static long p(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.secondaryTextColor(composer);
    }

    /** Status lines. */
    public static long r(androidx.compose.runtime.Composer composer) {
        return TextStyleKt.secondaryTextColor(composer);
    }
}
