/*
 * Reads and writes the Treble voice effect as a structure of two double elements, index 0 and
 * "gainDb" at index 1, under one static descriptor. Decoding loops over element indices until -1,
 * records which elements arrived in a bit mask and passes the mask with both values to the Treble
 * constructor. Encoding writes both elements in descriptor order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class VoiceFxTrebleSerializer implements gp1
{
    public static final VoiceFxTrebleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    static {
        INSTANCE = new VoiceFxTrebleSerializer();
        final bh3 desc = new bh3("ai.openclaw.app.jarvis.VoiceFx.Treble", INSTANCE, 2);
        desc.l("", false);
        desc.l("gainDb", false);
        descriptor = desc;
    }
    
    @Override
    public final Object a(final kv0 decoder) {
        final SerialDescriptor descriptor = VoiceFxTrebleSerializer.descriptor;
        final im0 composite = decoder.z(descriptor);
        // Bit 0x1 marks element 0 and bit 0x2 marks gainDb; input containing only gainDb yields 2,
        // and elements that never arrive keep 0.0.
        int seenMask = 0;
        int reading = 1;
        double firstValue = 0.0;
        double gainDb = 0.0;
        while (reading != 0) {
            final int index = composite.h(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    gainDb = composite.r(descriptor, 1);
                    seenMask |= 0x2;
                }
                else {
                    firstValue = composite.r(descriptor, 0);
                    seenMask |= 0x1;
                }
            }
            else {
                reading = 0;
            }
        }
        // Called once after the loop ends, before the Treble is built.
        composite.o(descriptor);
        return new Treble(seenMask, firstValue, gainDb);
    }
    
    @Override
    public final KSerializer[] b() {
        final KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One double serializer per element, in index order.
        return new KSerializer[] { doubleSerializer, doubleSerializer };
    }
    
    @Override
    public final SerialDescriptor c() {
        return VoiceFxTrebleSerializer.descriptor;
    }
    
    @Override
    public final void d(final fd4 encoder, final Object o) {
        final Treble treble = (Treble)o;
        // getClass dereferences the value, so a null Treble throws before encoding starts.
        treble.getClass();
        final SerialDescriptor descriptor = VoiceFxTrebleSerializer.descriptor;
        final fd4 composite = encoder.a(descriptor);
        composite.f(descriptor, 0, treble.value);
        composite.f(descriptor, 1, treble.gainDb);
        composite.v(descriptor);
    }
}
