/*
 * Shared encoder whose static block runs a MathUtils2 bind chain on TalkEnumType once, at class
 * load, nesting two levels with index 2; encode always throws whatever MathUtils2.unexpected
 * returns for the object.
 */
package unnamed;

public final class TalkEnumArrayGuard implements ErrorConsumer {
    public static final TalkEnumArrayGuard INSTANCE = new TalkEnumArrayGuard();

    // Evaluated only for its side effects; the result is discarded.
    static {
        Class<TalkEnumType> cls = TalkEnumType.class;
        MathUtils2.finish(MathUtils2.bind(TalkEnumType.class, MathUtils2.withIndex(MathUtils2.bind(cls, new TalkEnumArg(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw MathUtils2.unexpected(obj);
    }
}
