package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** SerialDescriptor under the name the Java code declares it with. */
public interface c34 extends SerialDescriptor {
}
