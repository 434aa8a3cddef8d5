package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * ColumnScope.AnimatedVisibility under the name the Java code calls. The callers pass no default
 * mask: modifier, enter, exit and label always take their defaults (30).
 */
public final class hv0 {
    private hv0() {
    }

    public static void b(ti0 scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility((ColumnScope) Wrap.real(scope), visible, modifier, enter, exit, label, content, composer, changed, 30);
    }
}
