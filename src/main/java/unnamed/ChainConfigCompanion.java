package unnamed;

import kotlinx.serialization.KSerializer;

public final class ChainConfigCompanion {
    /**
     * Always returns the one shared ChainSerializer instance. Nothing is built per call.
     */
    public final KSerializer serializer() {
        return ChainSerializer.INSTANCE;
    }
}
