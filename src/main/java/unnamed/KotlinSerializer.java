package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** GeneratedSerializer under this name too; c is getDescriptor. */
public interface KotlinSerializer extends GeneratedSerializer {
    default SerialDescriptor c() {
        return getDescriptor();
    }
}
