package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encoder and CompositeEncoder under the one name the Java code declares both with: a begins a
 * structure, w asks whether defaults are written, q encodes an element with its serializer, n a
 * long element, f a double one and v ends the structure.
 */
public interface fd4 extends Encoder, CompositeEncoder {
    default fd4 a(SerialDescriptor descriptor) {
        return Wrap.of(fd4.class, beginStructure(descriptor));
    }

    default boolean w(SerialDescriptor descriptor) {
        return shouldEncodeElementDefault(descriptor, 0);
    }

    default void q(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encodeSerializableElement(descriptor, index, serializer, value);
    }

    default void n(SerialDescriptor descriptor, int index, long value) {
        encodeLongElement(descriptor, index, value);
    }

    default void v(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }

    default void f(SerialDescriptor descriptor, int index, double value) {
        encodeDoubleElement(descriptor, index, value);
    }
}
