package unnamed;

import androidx.compose.runtime.Composer;

/** What rememberedValue() gives for a slot that holds nothing yet, as the buzz picker names it. */
public final class ComposerDefaults {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
