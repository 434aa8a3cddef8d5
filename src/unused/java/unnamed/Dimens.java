package unnamed;

public abstract class Dimens {
    /**
     * Rounded-corner shapes with radii 48, 28, 32, 4, 16, 20, 12 and 8.
     */
    public static final CornerShape coneHeight = CornerShapes.rounded(48.0F);
    public static final CornerShape coneStartX = CornerShapes.rounded(28.0F);
    public static final CornerShape beamLeftX = CornerShapes.rounded(32.0F);
    public static final CornerShape guidelineWidth = CornerShapes.rounded(4.0F);
    public static final CornerShape diameter = CornerShapes.rounded(16.0F);
    public static final CornerShape pageOuter = CornerShapes.rounded(20.0F);
    public static final CornerShape headerHeight = CornerShapes.rounded(12.0F);
    public static final CornerShape searchBoxHeight = CornerShapes.rounded(8.0F);
    public static final FixedCorner textGap;

    static {
        new FixedCorner(48.0F);
        new FixedCorner(28.0F);
        new FixedCorner(32.0F);
        new FixedCorner(4.0F);
        new FixedCorner(16.0F);
        new FixedCorner(20.0F);
        new FixedCorner(12.0F);
        // textGap is a FixedCorner of 0, which gives a square corner.
        textGap = new FixedCorner(0.0F);
        new FixedCorner(8.0F);
    }
}
