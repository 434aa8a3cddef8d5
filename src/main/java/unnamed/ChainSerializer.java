package unnamed;

/** ChainConfigSerializer under the name the VoiceFx serializer reads. */
public final class ChainSerializer {
    public static final ChainConfigSerializer INSTANCE = ChainConfigSerializer.INSTANCE;

    private ChainSerializer() {
    }
}
