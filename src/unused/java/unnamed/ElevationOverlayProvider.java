/*
 * Reads a Context once, in the constructor, into five final fields: a flag and three ints obtained
 * from the context by fixed ids, plus the display density. Nothing is read again later.
 */
package unnamed;

import android.content.Context;

public final class ElevationOverlayProvider
{
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int colorSurface;
    public final float displayDensity;
    public static final int OVERLAY_ACCENT_COLOR_ALPHA;
    
    static {
        // Math.round gives the long 5 here, and the cast narrows it, so the constant is 5.
        OVERLAY_ACCENT_COLOR_ALPHA = (int)Math.round(5.1000000000000005);
    }
    
    public ElevationOverlayProvider(final Context context) {
        final boolean k = bq5.k(2130969033, context, false);
        final int b = cq5.b(context, 2130969032);
        final int b2 = cq5.b(context, 2130969031);
        final int b3 = cq5.b(context, 2130968884);
        final float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = k;
        this.elevationOverlayColor = b;
        this.elevationOverlayAccentColor = b2;
        this.colorSurface = b3;
        this.displayDensity = density;
    }
}
