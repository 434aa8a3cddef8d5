package unnamed;

import kotlinx.serialization.internal.LongSerializer;

/** The long serializer under the short name the Java code reads. */
public final class sn2 {
    public static final mb2 a = Wrap.of(mb2.class, LongSerializer.INSTANCE);

    private sn2() {
    }
}
