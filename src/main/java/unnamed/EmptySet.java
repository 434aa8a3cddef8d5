package unnamed;

import java.util.Set;

/** Kotlin's empty set under the name the voices task reads. */
public final class EmptySet {
    public static final Set INSTANCE = EmptySetHolder.instance;

    private EmptySet() {
    }
}
