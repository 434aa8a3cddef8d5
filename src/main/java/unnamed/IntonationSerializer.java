/*
 * Encodes and decodes VoiceFx's Intonation as a structure of three doubles, k, ratioMin and
 * ratioMax, at element indexes 0, 1 and 2. The static block builds the descriptor once, and both
 * directions wrap their fields in beginStructure and endStructure on it.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The serializer of VoiceFx's intonation (k, ratioMin, ratioMax). */
public final class IntonationSerializer implements GeneratedSerializer {
    public static final IntonationSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new IntonationSerializer();
        PluginClassDescriptor classDescriptor = new PluginClassDescriptor("ai.openclaw.app.jarvis.VoiceFx.Intonation", INSTANCE, 3);
        classDescriptor.addElement("k", false);
        classDescriptor.addElement("ratioMin", false);
        classDescriptor.addElement("ratioMax", false);
        descriptor = classDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // Bit i is set once element i has been read. For example, reading only k and ratioMax
        // gives 0b101, which is 5, and that value is passed to Intonation along with the values.
        int seen = 0;
        double[] values = new double[3];
        // Elements may arrive in any order until the decoder returns -1, and elements never read
        // keep 0.0. An index outside 0..2 stops decoding with UnknownFieldException.
        for (int index; (index = structure.decodeElementIndex(descriptor)) != -1; ) {
            if (index < 0 || index > 2) {
                throw new UnknownFieldException(index);
            }
            values[index] = structure.decodeDouble(descriptor, index);
            seen |= 1 << index;
        }
        structure.endStructure(descriptor);
        return new Intonation(seen, values[0], values[1], values[2]);
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Intonation value = (Intonation) obj;
        Encoder structure = encoder.beginStructure(descriptor);
        // Fields are written in the descriptor's index order.
        structure.encodeDouble(descriptor, 0, value.k);
        structure.encodeDouble(descriptor, 1, value.ratioMin);
        structure.encodeDouble(descriptor, 2, value.ratioMax);
        structure.endStructure(descriptor);
    }
}
