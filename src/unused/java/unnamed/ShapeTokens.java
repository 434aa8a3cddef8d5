/*
 * Shared corner-shape constants, built once when the class loads; each is a rounded CornerShape,
 * except CornerValueNone, which is a FixedCorner.
 */
package unnamed;

public abstract class ShapeTokens {
    /**
     * Rounded-corner shapes with radii 48, 28, 32, 4, 16, 20, 12 and 8.
     */
    public static final CornerShape CornerExtraExtraLarge = CornerShapes.rounded(48.0F);
    public static final CornerShape CornerExtraLarge = CornerShapes.rounded(28.0F);
    /**
     * The Increased variants sit between their neighbours: 32 lies between 28 and 48, and 20 lies
     * between 16 and 28.
     */
    public static final CornerShape CornerExtraLargeIncreased = CornerShapes.rounded(32.0F);
    public static final CornerShape CornerExtraSmall = CornerShapes.rounded(4.0F);
    public static final CornerShape CornerLarge = CornerShapes.rounded(16.0F);
    public static final CornerShape CornerLargeIncreased = CornerShapes.rounded(20.0F);
    public static final CornerShape CornerMedium = CornerShapes.rounded(12.0F);
    public static final CornerShape CornerSmall = CornerShapes.rounded(8.0F);
    /**
     * This field is final with no initializer, so the static block below must assign it exactly
     * once, or Java rejects the class.
     */
    public static final FixedCorner CornerValueNone;

    static {
        new FixedCorner(48.0F);
        new FixedCorner(28.0F);
        new FixedCorner(32.0F);
        new FixedCorner(4.0F);
        new FixedCorner(16.0F);
        new FixedCorner(20.0F);
        new FixedCorner(12.0F);
        // CornerValueNone is a FixedCorner of 0, which gives a square corner.
        CornerValueNone = new FixedCorner(0.0F);
        new FixedCorner(8.0F);
    }
}
