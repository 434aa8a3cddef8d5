/*
 * Converts a limiter's five double fields to and from a kotlinx.serialization structure. One
 * shared instance builds the class descriptor once at class load. serialize, deserialize and
 * childSerializers all use the same element order: thresholdDb, ratio, kneeDb, attackS and
 * releaseS at indices 0 to 4. deserialize accepts the values in whatever order the decoder reports
 * them and hands the limiter constructor a bit mask of the ones it saw.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LimiterSerializer implements KotlinSerializer {
    public static final LimiterSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LimiterSerializer limiterSerializer = new LimiterSerializer();
        INSTANCE = limiterSerializer;
        // The element count of 5 given here must match the five addElement calls below, because
        // the indices used in serialize and deserialize are positions in this list.
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder("ai.openclaw.app.jarvis.VoiceFx.Limiter", limiterSerializer, 5);
        builder.addElement("thresholdDb", false);
        builder.addElement("ratio", false);
        builder.addElement("kneeDb", false);
        builder.addElement("attackS", false);
        builder.addElement("releaseS", false);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Limiter value = (Limiter) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Encoder composite = encoder.beginStructure(serialDescriptor);
        // Each index must match the position of its name in the descriptor; a decoder reading this
        // output maps the index back to that name.
        composite.encodeDouble(serialDescriptor, 0, value.thresholdDb);
        composite.encodeDouble(serialDescriptor, 1, value.ratio);
        composite.encodeDouble(serialDescriptor, 2, value.kneeDb);
        composite.encodeDouble(serialDescriptor, 3, value.attackS);
        composite.encodeDouble(serialDescriptor, 4, value.releaseS);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Bit n of seen is set once element n has been read. For example, input holding only
        // thresholdDb and releaseS gives 1 | 16 = 17. Absent fields keep the 0.0 set below, and
        // the mask tells the constructor which ones those are.
        int seen = 0;
        boolean reading = true;
        double thresholdDb = 0.0d;
        double ratio = 0.0d;
        double kneeDb = 0.0d;
        double attackS = 0.0d;
        double releaseS = 0.0d;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends the loop; any index outside 0 to 4 other than -1 falls through to the
            // UnknownFieldException in the last branch.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                thresholdDb = composite.decodeDouble(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                ratio = composite.decodeDouble(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                kneeDb = composite.decodeDouble(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                attackS = composite.decodeDouble(serialDescriptor, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                releaseS = composite.decodeDouble(serialDescriptor, 4);
                seen |= 16;
            }
        }
        composite.endStructure(serialDescriptor);
        return new Limiter(seen, thresholdDb, ratio, kneeDb, attackS, releaseS);
    }

    @Override
    public final Serializer[] childSerializers() {
        // One DoubleSerializer per element, in descriptor order, since all five fields are
        // doubles.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new Serializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
