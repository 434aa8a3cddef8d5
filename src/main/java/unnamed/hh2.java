package unnamed;

import kotlin.LazyThreadSafetyMode;

/** LazyThreadSafetyMode under the short name the Java code reads. */
public final class hh2 extends Held<LazyThreadSafetyMode> {
    public static final hh2 PUBLICATION = new hh2(LazyThreadSafetyMode.PUBLICATION);

    private hh2(LazyThreadSafetyMode mode) {
        super(mode);
    }
}
