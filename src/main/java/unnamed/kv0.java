package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Decoder under the name the Java code declares it with; z begins a structure. */
public interface kv0 extends Decoder {
    default im0 z(SerialDescriptor descriptor) {
        return Wrap.of(im0.class, beginStructure(descriptor));
    }
}
