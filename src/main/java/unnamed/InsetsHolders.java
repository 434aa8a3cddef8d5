/*
 * Reads the system bars' insets for the current composition, wraps them as InsetValues and returns
 * them in a new InsetsHolder on each call.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** The current window's insets, as InsetsHolder. */
public final class InsetsHolders {
    private InsetsHolders() {
    }

    public static InsetsHolder current(Composer composer) {
        return new InsetsHolder(Wrap.of(InsetValues.class, WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6)));
    }
}
