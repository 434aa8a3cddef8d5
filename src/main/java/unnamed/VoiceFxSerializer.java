/*
 * kotlinx.serialization serializer for VoiceFx, a structure of six elements in fixed order: an int
 * format followed by speech, pitch, intonation, fork and chain objects, each with its own nested
 * serializer. The single INSTANCE built in the static block owns the shared descriptor, which
 * deserialize, serialize and getDescriptor all use. The element indices in the descriptor must
 * therefore match the index constants in both the read and write paths and the order of
 * childSerializers.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class VoiceFxSerializer implements GeneratedSerializer {
    public static final VoiceFxSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VoiceFxSerializer voiceFxSerializer = new VoiceFxSerializer();
        INSTANCE = voiceFxSerializer;
        // The serial name string and the element count 6 describe the shape on the wire; the
        // addElement calls must stay in index order 0 to 5, because decoding and encoding address
        // elements by position.
        PluginClassDescriptor classDescriptor = new PluginClassDescriptor("ai.openclaw.app.jarvis.VoiceFx", voiceFxSerializer, 6);
        classDescriptor.addElement("format", false);
        classDescriptor.addElement("speech", false);
        classDescriptor.addElement("pitch", false);
        classDescriptor.addElement("intonation", false);
        classDescriptor.addElement("fork", false);
        classDescriptor.addElement("chain", false);
        descriptor = classDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        ChainConfig chainConfig = null;
        Intonation intonation = null;
        ForkSettings forkSettings = null;
        SpeechSettings speechSettings = null;
        PitchSettings pitchSettings = null;
        // Elements missing from the input keep these defaults: 0 for format and null for the
        // objects.
        int format = 0;
        boolean reading = true;
        // Bitmask of decoded elements, with bit n set for element index n; for input carrying only
        // format and pitch, seen ends as 1 | 4 = 5. It is passed to the VoiceFx constructor
        // together with the values.
        int seen = 0;
        while (reading) {
            // Accepts the element indices the decoder reports in any order; -1 marks the end of
            // the structure.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    format = beginStructure.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Passing the previous value lets a repeated key be decoded on top of the
                    // earlier one.
                    speechSettings = (SpeechSettings) beginStructure.decodeSerializableElement(serialDescriptor, 1, VoiceFxSpeechSerializer.INSTANCE, speechSettings);
                    seen |= 2;
                    break;
                case 2:
                    pitchSettings = (PitchSettings) beginStructure.decodeSerializableElement(serialDescriptor, 2, PitchSerializer.INSTANCE, pitchSettings);
                    seen |= 4;
                    break;
                case 3:
                    intonation = (Intonation) beginStructure.decodeSerializableElement(serialDescriptor, 3, IntonationSerializer.INSTANCE, intonation);
                    seen |= 8;
                    break;
                case 4:
                    forkSettings = (ForkSettings) beginStructure.decodeSerializableElement(serialDescriptor, 4, ForkSerializer.INSTANCE, forkSettings);
                    seen |= 16;
                    break;
                case 5:
                    chainConfig = (ChainConfig) beginStructure.decodeSerializableElement(serialDescriptor, 5, ChainSerializer.INSTANCE, chainConfig);
                    seen |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 is rejected with UnknownFieldException instead of
                    // being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure must follow the loop to close the structure opened by beginStructure.
        beginStructure.endStructure(serialDescriptor);
        return new VoiceFx(seen, format, speechSettings, pitchSettings, intonation, forkSettings, chainConfig);
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] childSerializers() {
        // The order matches element indices 0 to 5.
        return new Serializer[]{IntSerializer.INSTANCE, VoiceFxSpeechSerializer.INSTANCE, PitchSerializer.INSTANCE, IntonationSerializer.INSTANCE, ForkSerializer.INSTANCE, ChainSerializer.INSTANCE};
    }

    @Override // unnamed.GeneratedSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final void serialize(Encoder encoder, Object obj) {
        VoiceFx value = (VoiceFx) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        Encoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Element 0 is passed to l with value.format; the remaining elements are written in index
        // order, each with the same serializer that deserialize uses for it.
        beginStructure.l(0, value.format, serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, VoiceFxSpeechSerializer.INSTANCE, value.speech);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, PitchSerializer.INSTANCE, value.pitch);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, IntonationSerializer.INSTANCE, value.intonation);
        beginStructure.encodeSerializableElement(serialDescriptor, 4, ForkSerializer.INSTANCE, value.fork);
        beginStructure.encodeSerializableElement(serialDescriptor, 5, ChainSerializer.INSTANCE, value.chain);
        beginStructure.endStructure(serialDescriptor);
    }
}
