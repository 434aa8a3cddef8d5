package unnamed;

import kotlin.jvm.internal.Reflection;

/** Reflection.getOrCreateKotlinClass under the short name the Java code calls. */
public final class gq3 {
    private gq3() {
    }

    public static jg0 a(Class type) {
        return Wrap.of(jg0.class, Reflection.getOrCreateKotlinClass(type));
    }
}
