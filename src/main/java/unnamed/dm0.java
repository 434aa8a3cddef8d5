package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, what rememberedValue() returns before anything is stored. */
public final class dm0 {
    public static final Object a = Composer.Companion.getEmpty();

    private dm0() {
    }
}
