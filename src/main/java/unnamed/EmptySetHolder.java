package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's empty set under the name the Java code reads. */
public final class EmptySetHolder {
    public static final Set instance = SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
