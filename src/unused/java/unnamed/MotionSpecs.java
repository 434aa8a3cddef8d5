/*
 * Shared animation specs: quickSpec uses the standard easing at 120, and enterSpec and exitSpec
 * share one cubic Bezier curve at 150 and 120.
 */
package unnamed;

public abstract class MotionSpecs {
    public static final DurationSpec quickSpec;
    public static final DurationSpec enterSpec;
    public static final DurationSpec exitSpec;

    static {
        // This one curve instance is shared by enterSpec and exitSpec.
        BezierCurve curve = new BezierCurve(0.4F, 0.0F, 0.6F, 1.0F);
        quickSpec = new DurationSpec(120, Easings.standard);
        enterSpec = new DurationSpec(150, curve);
        exitSpec = new DurationSpec(120, curve);
    }
}
