package unnamed;

import androidx.compose.runtime.Composer;

/** What rememberedValue() gives for a slot that holds nothing yet (Composer.Empty). */
public final class RememberSentinel {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberSentinel() {
    }
}
