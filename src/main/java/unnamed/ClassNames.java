package unnamed;

import kotlin.jvm.internal.Reflection;

/** A class's Kotlin name, as the Java code reads it: of(cls).simpleName(). */
public final class ClassNames {
    private final Class<?> type;

    private ClassNames(Class<?> type) {
        this.type = type;
    }

    public static ClassNames of(Class<?> type) {
        return new ClassNames(type);
    }

    public String simpleName() {
        return Reflection.getOrCreateKotlinClass(type).getSimpleName();
    }
}
