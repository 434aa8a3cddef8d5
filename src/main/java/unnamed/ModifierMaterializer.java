/*
 * Materializes a Modifier against the current composition and hands the result back as a
 * UiModifier through Wrap.of.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** materializeModifier under the name the settings screen calls. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /**
     * Needs the composer in use at the call site.
     */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return Wrap.of(UiModifier.class, ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
