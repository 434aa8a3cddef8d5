/*
 * Materializes a Modifier against the current composition and returns it as a plain Modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** materializeModifier under the name the renderer calls. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /**
     * Unlike ModifierMaterializer, the result is not wrapped.
     */
    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
