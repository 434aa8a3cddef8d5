/*
 * A shared two-argument function object that returns the larger of two numbers as an Integer,
 * carrying reflective metadata that names MathKt's max.
 */
package unnamed;

import kotlin.math.MathKt;

public final class MaxFunction extends rl1 implements gl1 {
    public static final MaxFunction INSTANCE = new MaxFunction(2, MathKt.class, "max", "max(II)I", 1);

    @Override
    public final Object h(Object obj, Object obj2) {
        // Both arguments are truncated with intValue before they are compared, so 2.9 and 2 give
        // 2.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
