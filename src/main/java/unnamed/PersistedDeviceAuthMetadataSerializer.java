package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class PersistedDeviceAuthMetadataSerializer implements gp1 {
    public static final PersistedDeviceAuthMetadataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PersistedDeviceAuthMetadataSerializer instance = new PersistedDeviceAuthMetadataSerializer();
        INSTANCE = instance;
        // Both elements are flagged true, and decoding stops at -1 whichever of them has been
        // read.
        bh3 mDesc = new bh3("ai.openclaw.app.gateway.PersistedDeviceAuthMetadata", instance, 2);
        mDesc.l("scopes", true);
        mDesc.l("updatedAtMs", true);
        descriptor = mDesc;
    }

    @Override
    public final Object a(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        boolean decodeDone = true;
        List list = null;
        long value = 0;
        // Bitmask of elements read: 1 for scopes and 2 for updatedAtMs, so input with only
        // updatedAtMs gives 2. Fields that are absent reach the constructor as null and 0.
        int elementIndex = 0;
        while (decodeDone) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decodeDone = false;
            } else if (index != 0) {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                value = beginStructure.decodeLongElement(serialDescriptor, 1);
                elementIndex = elementIndex | 0x00000002;
            } else {
                KSerializer lazyData = (KSerializer) childSerializers[0].getValue();
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, lazyData, list);
                elementIndex = elementIndex | 0x00000001;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new PersistedDeviceAuthMetadata(elementIndex, list, value);
    }

    @Override
    public final KSerializer[] b() {
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        KSerializer listSerializer = (KSerializer) childSerializers[0].getValue();
        return new KSerializer[]{listSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor c() {
        return descriptor;
    }

    @Override
    public final void d(Encoder encoder, Object obj) {
        PersistedDeviceAuthMetadata self = (PersistedDeviceAuthMetadata) obj;
        self.getClass();
        long updatedAtMs = self.updatedAtMs;
        List scopes = self.scopes;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        boolean shouldEncode = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        // Each field is written when shouldEncodeElementDefault() returns true or when the field
        // differs from its default (an empty list or 0). As a result, updatedAtMs = 0 is otherwise left out.
        if (shouldEncode || !Equality.areEqual(scopes, CollectionsKt.emptyList())) {
            KSerializer listSerializer = (KSerializer) childSerializers[0].getValue();
            beginStructure.encodeSerializableElement(serialDescriptor, 0, listSerializer, scopes);
        }
        shouldEncode = beginStructure.shouldEncodeElementDefault(serialDescriptor, 1);
        if (shouldEncode || updatedAtMs != 0) {
            beginStructure.encodeLongElement(serialDescriptor, 1, updatedAtMs);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
