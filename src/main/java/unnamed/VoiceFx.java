package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The voice effects of a pack's voice-fx.json (or the APK's factory pack/voice-fx.json): the
 * speech rates, then the stages SpeechEffects runs in this order (pitch, intonation, fork, chain).
 * All six fields are required.
 */
public final class VoiceFx {
    /** The Json voice-fx.json is read with. */
    public static final Json json = PackJson.json;
    public final int format;
    public final SpeechSettings speech;
    public final PitchSettings pitch;
    public final Intonation intonation;
    public final ForkSettings fork;
    public final ChainConfig chain;

    public VoiceFx(int seen, int format, SpeechSettings speech, PitchSettings pitch, Intonation intonation, ForkSettings fork, ChainConfig chain) {
        if ((seen & 63) != 63) {
            SerialUtil.throwMissingFields(seen, 63, VoiceFxSerializer.INSTANCE.getDescriptor());
        }
        this.format = format;
        this.speech = speech;
        this.pitch = pitch;
        this.intonation = intonation;
        this.fork = fork;
        this.chain = chain;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<VoiceFx> serializer() {
        return (KSerializer<VoiceFx>) (KSerializer) VoiceFxSerializer.INSTANCE;
    }
}
