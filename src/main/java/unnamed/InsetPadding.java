/*
 * Unwraps both the modifier and the insets, applies Compose's windowInsetsPadding so content is
 * padded by those insets, and wraps the result as a UiModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Modifier.windowInsetsPadding under the name the settings screen calls. */
public final class InsetPadding {
    private InsetPadding() {
    }

    public static UiModifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return Wrap.of(UiModifier.class, WindowInsetsPaddingKt.windowInsetsPadding((Modifier) Wrap.real(modifier), (WindowInsets) Wrap.real(insets)));
    }
}
