/*
 * Returns a fallback value chosen by the integer kind: a fresh random UUID string, fixed constants
 * or singletons, new holder or state objects, or null, while kind 14 logs and throws instead. The
 * switch runs again on every call to provide(), so cases that construct objects hand back a new
 * instance each time.
 */
package unnamed;

import java.util.UUID;
import kotlin.Unit;

import kotlin.Unit;

/**
 * The cases of the merged FallbackProvider that wait for their jobs (kind 9, the chat's Markdown
 * parser, is in src/main/java/unnamed/FallbackProvider.java).
 */
public final class FallbackProvider implements MainAction {
    @Override
    public final Object provide() {
        switch (this.kind) {
            case 1:
                // Generates a new random UUID on every call rather than reusing one.
                return UUID.randomUUID().toString();
            case 2: {
                StateHolder state = ContentComposables.STATE;
                return ProviderDefaults.DEFAULT;
            }
            case 3:
                return new ProviderState(Timing.fixed(1308617531));
            case 5: {
                LocalKey key = NullableLocals.KEY;
                return null;
            }
            case 6:
                return new Holder();
            case 7:
            // Kinds 7, 16 and 17 share this case, and each call creates a separate state starting
            // at the empty string; kinds 8 and 18 below start at null the same way.
            case 16:
            case 17:
                return StateFactory.create("");
            case 8:
            case 18:
                return StateFactory.create(null);
            case 10:
                return Attributes.of(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 11: {
                LocalKey key = Attributes.KEY;
                return Boolean.TRUE;
            }
            case 12:
                return Unit.INSTANCE;
            case 13: {
                LocalKey key = OptionalLocals.KEY;
                return null;
            }
            case 14:
                // Kind 14 has no fallback value: after logging it throws ProviderException, so
                // provide() does not return for it.
                Logger.log("Unexpected call to default provider");
                throw new ProviderException(0);
            case 15:
                return StateFactory.create(Boolean.FALSE);
            case 19: {
                float size = Dimensions.DEFAULT;
                return Boolean.TRUE;
            }
            case 25:
                return new Provider(LocalDefaults.INSTANCE);
            case 27: {
                FallbackKey key = FallbackLocals.KEY;
                return Nothing3.INSTANCE;
            }
            case 28: {
                LocalKey key = EmptyLocals.KEY;
                return null;
            }
            // Any kind without its own case, negative numbers included, ends here and yields
            // Boolean.TRUE.
            default: {
                FlagKey key = FlagLocals.KEY;
                return Boolean.TRUE;
            }
        }
    }
}
