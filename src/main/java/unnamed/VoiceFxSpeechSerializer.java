/*
 * kotlinx.serialization serializer for SpeechSettings, a two-element structure of doubles with
 * speed at index 0 and playbackRate at index 1. The static block creates the single INSTANCE and
 * its descriptor. deserialize reads the elements in any order into locals, and serialize writes
 * both in index order, all against that one descriptor.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class VoiceFxSpeechSerializer implements GeneratedSerializer {
    public static final VoiceFxSpeechSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VoiceFxSpeechSerializer voiceFxSpeechSerializer = new VoiceFxSpeechSerializer();
        INSTANCE = voiceFxSpeechSerializer;
        PluginClassDescriptor classDescriptor = new PluginClassDescriptor("ai.openclaw.app.jarvis.VoiceFx.Speech", voiceFxSpeechSerializer, 2);
        classDescriptor.addElement("speed", false);
        classDescriptor.addElement("playbackRate", false);
        descriptor = classDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bit 1 records speed and bit 2 records playbackRate; input with only playbackRate gives
        // seen = 2 and leaves speed at 0.0, and both values go to SpeechSettings.
        int seen = 0;
        boolean reading = true;
        double speed = 0.0d;
        double playbackRate = 0.0d;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                speed = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                // Any index other than -1, 0 or 1 throws UnknownFieldException.
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                playbackRate = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SpeechSettings(seen, speed, playbackRate);
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] childSerializers() {
        // One DoubleSerializer instance serves both elements, matching the two double element
        // descriptors.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new Serializer[]{doubleSerializer, doubleSerializer};
    }

    @Override // unnamed.GeneratedSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final void serialize(Encoder encoder, Object obj) {
        SpeechSettings value = (SpeechSettings) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        Encoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both fields are always written, so the output carries both keys even when the decoded
        // input lacked one.
        beginStructure.encodeDoubleElement(serialDescriptor, 0, value.speed);
        beginStructure.encodeDoubleElement(serialDescriptor, 1, value.playbackRate);
        beginStructure.endStructure(serialDescriptor);
    }
}
