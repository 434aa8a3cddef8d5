/*
 * Publishes constants taken from d64 under fixed names, and checks at class load that the constant
 * percent 100 lies within [0, 100], which it does.
 */
package unnamed;

public abstract class PercentDefaults {
    public static final ou3 easeStandard = d64.d;
    public static final ou3 easeDecelerate = d64.h;
    public static final ou3 easeAccelerate = d64.g;
    public static final ou3 easeLinear = d64.e;
    public static final ou3 easeEmphasized = d64.f;
    public static final ou3 easeBounce = d64.b;
    public static final ou3 easeLinearOut = d64.c;
    public static final ou3 easeAnticipate = d64.a;
    public static final h21 easeCustom = d64.i;

    static {
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            h02.a("The percent should be in the range of [0, 100]");
        }
    }
}
