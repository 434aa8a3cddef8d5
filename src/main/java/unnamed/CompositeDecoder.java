package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** CompositeDecoder with decodeDouble, the decodeDoubleElement the Java code calls. */
public interface CompositeDecoder extends kotlinx.serialization.encoding.CompositeDecoder {
    default double decodeDouble(SerialDescriptor descriptor, int index) {
        return decodeDoubleElement(descriptor, index);
    }
}
