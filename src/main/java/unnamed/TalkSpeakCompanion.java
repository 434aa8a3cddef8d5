package unnamed;

import kotlinx.serialization.KSerializer;

/** TalkSpeakRequest's companion: its serializer. */
public final class TalkSpeakCompanion {
    public final KSerializer<TalkSpeakRequest> serializer() {
        return TalkSpeakSerializer.INSTANCE;
    }
}
