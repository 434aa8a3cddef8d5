package unnamed;

/** ChainConfigSerializer under the name ChainConfig's companion hands out. */
public final class RgbSerializer {
    public static final ChainConfigSerializer INSTANCE = ChainConfigSerializer.INSTANCE;

    private RgbSerializer() {
    }
}
