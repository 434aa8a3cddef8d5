package unnamed;

/**
 * An encoder that rejects every value; encode always throws.
 */
public final class TalkEnumClassGuard implements ErrorConsumer {
    public static final TalkEnumClassGuard INSTANCE = new TalkEnumClassGuard();

    // Evaluated only for its side effects; the result is discarded.
    static {
        MathUtils2.finish(MathUtils2.bind(TalkEnumType.class, new TalkEnumArg(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw MathUtils2.unexpected(obj);
    }
}
