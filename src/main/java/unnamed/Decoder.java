/*
 * Lets callers decode structures through the project's CompositeDecoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Decoder whose beginStructure gives the project's CompositeDecoder. */
public interface Decoder extends kotlinx.serialization.encoding.Decoder {
    @Override
    default CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        // Unwraps to the real decoder, then wraps the structure decoder it returns so that
        // decodeDouble is available.
        return Wrap.of(CompositeDecoder.class, ((kotlinx.serialization.encoding.Decoder) Wrap.real(this)).beginStructure(descriptor));
    }
}
