package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Function3 as the project's content lambdas implement it: e(a, b, c) is invoke(a, b, c), with the
 * composer (the second argument) handed on as the Java code's composer (jm1).
 */
public interface hl1 extends Function3 {
    Object e(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return e(first, jm1.wrap(second), third);
    }
}
