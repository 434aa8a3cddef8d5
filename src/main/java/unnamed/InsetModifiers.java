/*
 * Applies Compose's imePadding to the wrapped modifier, keeping content clear of the on-screen
 * keyboard, and returns the result as a UiModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/** Modifier.imePadding under the name the settings screen calls. */
public final class InsetModifiers {
    private InsetModifiers() {
    }

    public static UiModifier imePadding(Modifier modifier) {
        return Wrap.of(UiModifier.class, WindowInsetsPadding_androidKt.imePadding((Modifier) Wrap.real(modifier)));
    }
}
