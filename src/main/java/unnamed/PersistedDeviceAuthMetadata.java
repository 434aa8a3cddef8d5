package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What the node keeps about the device credentials a gateway granted: their scopes and when they
 * were granted. PersistedDeviceAuthMetadataSerializer reads and writes it.
 */
public final class PersistedDeviceAuthMetadata {
    /** The child serializers: the scopes' list serializer, and none for the plain long. */
    public static final Lazy[] c = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null};
    public final List scopes;
    public final long updatedAtMs;

    public PersistedDeviceAuthMetadata(List scopes, long updatedAtMs) {
        this.scopes = scopes;
        this.updatedAtMs = updatedAtMs;
    }

    /** As decoded: bit 1 of seen marks scopes read, bit 2 updatedAtMs; unread ones take defaults. */
    public PersistedDeviceAuthMetadata(int seen, List scopes, long updatedAtMs) {
        this((seen & 1) != 0 ? scopes : CollectionsKt.emptyList(), (seen & 2) != 0 ? updatedAtMs : 0L);
    }
}
