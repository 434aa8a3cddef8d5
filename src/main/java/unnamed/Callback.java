package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 as the project's callbacks implement it: accept(v) is invoke(v). */
public interface Callback extends Function1 {
    default void accept(Object value) {
        invoke(value);
    }
}
