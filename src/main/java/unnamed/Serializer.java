package unnamed;

import kotlinx.serialization.KSerializer;

/** KSerializer under the name the voice-effects serializers declare it with. */
public interface Serializer extends KSerializer {
}
