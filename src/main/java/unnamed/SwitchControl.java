/*
 * Passes every argument through unchanged, including the changed and defaults bit masks. The
 * caller's masks therefore decide which parameters take their defaults.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Material3 Switch (bh4.a) under the name ToggleRow calls. */
public final class SwitchControl {
    private SwitchControl() {
    }

    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors, Composer composer, int changed, int defaults) {
        bh4.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}
