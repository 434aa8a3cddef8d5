/*
 * Singleton KSerializer for Float, whose descriptor has the serial name "kotlin.Float" and kind
 * wj3.m. a returns kv.x(). d casts the value to Number and passes its floatValue to fd.h, so a
 * Double is narrowed and a non-Number throws ClassCastException.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE;
    public static final bk3 descriptor;

    static {
        FloatSerializer instance = new FloatSerializer();

        INSTANCE = instance;
        descriptor = new bk3("kotlin.Float", wj3.m);
    }

    @Override
    public final Object a(kv0 kv) {
        return kv.x();
    }

    @Override
    public final SerialDescriptor c() {
        return descriptor;
    }

    @Override
    public final void d(fd4 fd, Object o) {
        fd.h(((Number) o).floatValue());
    }
}
