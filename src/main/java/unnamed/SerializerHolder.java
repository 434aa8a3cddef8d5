package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Always returns the one shared RgbSerializer instance. Nothing is built per call.
     */
    public final KSerializer serializer() {
        return RgbSerializer.INSTANCE;
    }
}
