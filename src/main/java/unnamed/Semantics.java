/*
 * Unwraps the modifier, adds a semantics node built by the properties lambda (merging children's
 * semantics into it when mergeDescendants is true), and wraps the result back as a UiModifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** Modifier.semantics under the name the buzz picker calls. */
public final class Semantics {
    private Semantics() {
    }

    public static UiModifier withSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return Wrap.of(UiModifier.class, SemanticsModifierKt.semantics((Modifier) Wrap.real(modifier), mergeDescendants, properties));
    }
}
