package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** materializeModifier under the name the Java code calls. */
public final class bq5 {
    private bq5() {
    }

    public static kv2 i(Composer composer, Modifier modifier) {
        return Wrap.of(kv2.class, ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
