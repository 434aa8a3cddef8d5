package unnamed;

import kotlin.jvm.functions.Function0;

/** Function0 as the Java code's click actions implement it; run() invokes it. */
public interface Action extends Function0 {
    default void run() {
        invoke();
    }
}
