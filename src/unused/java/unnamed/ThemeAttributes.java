package unnamed;

import android.content.Context;

public final class ThemeAttributes
{
    public final boolean useMaterialThemes;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int elevation;
    public final float density;
    public static final int DEFAULT_THRESHOLD;
    
    static {
        DEFAULT_THRESHOLD = (int)Math.round(5.1000000000000005);
    }
    
    public ThemeAttributes(final Context context) {
        final boolean k = bq5.k(2130969033, context, false);
        final int b = cq5.b(context, 2130969032);
        final int b2 = cq5.b(context, 2130969031);
        final int b3 = cq5.b(context, 2130968884);
        final float density = context.getResources().getDisplayMetrics().density;
        this.useMaterialThemes = k;
        this.cornerRadius = b;
        this.strokeWidth = b2;
        this.elevation = b3;
        this.density = density;
    }
}
