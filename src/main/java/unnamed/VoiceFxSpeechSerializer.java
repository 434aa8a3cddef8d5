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
        int i = 0;
        boolean z = true;
        double d = 0.0d;
        double d2 = 0.0d;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                d = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                i |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                d2 = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SpeechSettings(i, d, d2);
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] childSerializers() {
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
        beginStructure.encodeDoubleElement(serialDescriptor, 0, value.speed);
        beginStructure.encodeDoubleElement(serialDescriptor, 1, value.playbackRate);
        beginStructure.endStructure(serialDescriptor);
    }
}
