package unnamed;

/** ForkSettings' serializer under the name the VoiceFx serializer reads. */
public final class ForkSerializer {
    public static final Serializer INSTANCE = Wrap.of(Serializer.class, ForkSettings.Companion.serializer());

    private ForkSerializer() {
    }
}
