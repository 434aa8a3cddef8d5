/*
 * Forwards every Serializer call to kotlinx.serialization's built-in Double serializer, so the
 * descriptor and the encoded form are exactly the library's.
 */
package unnamed;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The library's Double serializer under the name (and type) the Java code reads. */
public final class DoubleSerializer implements Serializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    /**
     * Looked up once from the Double companion object and shared by all instances. All three
     * methods delegate to it unchanged.
     */
    private static final KSerializer real = BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE);

    private DoubleSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }
}
