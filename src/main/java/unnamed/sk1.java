package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 as the project's lambdas implement it: j(a) is invoke(a). */
public interface sk1 extends Function1 {
    Object j(Object value);

    @Override
    default Object invoke(Object value) {
        return j(value);
    }
}
