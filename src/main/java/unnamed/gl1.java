package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Function2 as the project's lambdas implement it: h(a, b) is invoke(a, b), with a composer
 * argument handed on as the Java code's composer (jm1).
 */
public interface gl1 extends Function2 {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(jm1.wrap(first), second);
    }
}
