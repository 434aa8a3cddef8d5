/*
 * Gives PluginClassDescriptor a second class name; the constructor passes every argument straight
 * to the parent.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** PluginClassDescriptor under this name too. */
public final class ClassDescriptorBuilder extends PluginClassDescriptor {
    public ClassDescriptorBuilder(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
