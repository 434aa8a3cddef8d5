package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Encoder and CompositeEncoder under the one name the Java code declares both with: beginStructure
 * gives this type, l encodes an int element (index, value, descriptor) and encodeDouble a double one.
 */
public interface Encoder extends kotlinx.serialization.encoding.Encoder, CompositeEncoder {
    @Override
    default Encoder beginStructure(SerialDescriptor descriptor) {
        return Wrap.of(Encoder.class, ((kotlinx.serialization.encoding.Encoder) Wrap.real(this)).beginStructure(descriptor));
    }

    default void l(int index, int value, SerialDescriptor descriptor) {
        encodeIntElement(descriptor, index, value);
    }

    default void encodeDouble(SerialDescriptor descriptor, int index, double value) {
        encodeDoubleElement(descriptor, index, value);
    }
}
