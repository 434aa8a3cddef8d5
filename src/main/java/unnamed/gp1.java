package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * GeneratedSerializer as the project's serializers implement it: a is deserialize, b
 * childSerializers, c getDescriptor and d serialize, with the decoder and encoder in their
 * short-named forms.
 */
public interface gp1 extends GeneratedSerializer {
    Object a(kv0 decoder);

    KSerializer[] b();

    SerialDescriptor c();

    void d(fd4 encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return a(Wrap.of(kv0.class, decoder));
    }

    @Override
    default KSerializer[] childSerializers() {
        return b();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return c();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(Wrap.of(fd4.class, encoder), value);
    }
}
