package unnamed;

/** PitchSettings' serializer under the name the VoiceFx serializer reads. */
public final class PitchSerializer {
    public static final Serializer INSTANCE = Wrap.of(Serializer.class, PitchSettings.Companion.serializer());

    private PitchSerializer() {
    }
}
