/*
 * Reads and writes PersistedDeviceAuthMetadata with kotlinx.serialization as a structure of two
 * elements: scopes at index 0 and updatedAtMs at index 1. Decoding loops over the element indices
 * the decoder hands back until it gets -1. It records each field read as a bit in readMask and
 * passes that mask to the constructor. Encoding, in d, may leave out fields that hold their
 * defaults. Both directions take the list serializer from PersistedDeviceAuthMetadata.c, so the
 * indices used here must match that array.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

public final class PersistedDeviceAuthMetadataSerializer implements gp1 {
    public static final PersistedDeviceAuthMetadataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PersistedDeviceAuthMetadataSerializer instance = new PersistedDeviceAuthMetadataSerializer();
        INSTANCE = instance;
        // The element count 2 and the order of the l calls fix the indices that a and d rely on,
        // with scopes first.
        bh3 mDesc = new bh3("ai.openclaw.app.gateway.PersistedDeviceAuthMetadata", instance, 2);
        mDesc.l("scopes", true);
        mDesc.l("updatedAtMs", true);
        descriptor = mDesc;
    }

    @Override
    public final Object a(kv0 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        im0 beginStructure = decoder.z(serialDescriptor);
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        boolean decoding = true;
        List list = null;
        long updatedAtMs = 0;
        // Bit 0x1 marks scopes and bit 0x2 marks updatedAtMs. Example: input that carries only
        // updatedAtMs leaves list null and gives a mask of 2.
        int readMask = 0;
        while (decoding) {
            int index = beginStructure.h(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                updatedAtMs = beginStructure.y(serialDescriptor, 1);
                readMask = readMask | 0x00000002;
            } else {
                KSerializer lazyData = (KSerializer) childSerializers[0].getValue();
                list = (List) beginStructure.t(serialDescriptor, 0, lazyData, list);
                readMask = readMask | 0x00000001;
            }
        }
        beginStructure.o(serialDescriptor);
        return new PersistedDeviceAuthMetadata(readMask, list, updatedAtMs);
    }

    @Override
    public final KSerializer[] b() {
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        KSerializer listSerializer = (KSerializer) childSerializers[0].getValue();
        // The order matches the element indices: the list serializer for scopes, then
        // LongSerializer for updatedAtMs.
        return new KSerializer[]{listSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor c() {
        return descriptor;
    }

    @Override
    public final void d(fd4 encoder, Object obj) {
        PersistedDeviceAuthMetadata self = (PersistedDeviceAuthMetadata) obj;
        // A null value is rejected here with NullPointerException.
        self.getClass();
        long updatedAtMs = self.updatedAtMs;
        List scopes = self.scopes;
        SerialDescriptor serialDescriptor = descriptor;
        fd4 beginStructure = encoder.a(serialDescriptor);
        Lazy[] childSerializers = PersistedDeviceAuthMetadata.c;
        boolean shouldEncode = beginStructure.w(serialDescriptor);
        // Each field is written when w() returns true or when the field differs from its default
        // (the empty list or 0). As a result, updatedAtMs = 0 is otherwise left out.
        if (shouldEncode || !Intrinsics.areEqual(scopes, CollectionsKt.emptyList())) {
            KSerializer listSerializer = (KSerializer) childSerializers[0].getValue();
            beginStructure.q(serialDescriptor, 0, listSerializer, scopes);
        }
        // w is asked again before the second field; its answer for the first field is not reused.
        shouldEncode = beginStructure.w(serialDescriptor);
        if (shouldEncode || updatedAtMs != 0) {
            beginStructure.n(serialDescriptor, 1, updatedAtMs);
        }
        beginStructure.v(serialDescriptor);
    }
}
