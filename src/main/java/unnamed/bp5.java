package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(mode, initializer) under the short name the Java code calls. */
public final class bp5 {
    private bp5() {
    }

    public static bf2 f(hh2 mode, Function0 initializer) {
        return Wrap.of(bf2.class, LazyKt.lazy(mode.value, initializer));
    }
}
