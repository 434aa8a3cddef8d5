package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 as the project's callbacks implement it: call(a) is invoke(a). */
public interface Callback extends Function1 {
    default Object call(Object value) {
        return invoke(value);
    }
}
