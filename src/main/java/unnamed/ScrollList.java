/*
 * Adapts LazyColumn for Java callers: column reorders its arguments into LazyColumn's order and
 * wraps the content lambda so each run receives the LazyListScope inside a ComposerScope.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * LazyColumn with its arguments in the order the settings screen passes them; the content gets the
 * list scope as a ComposerScope.
 */
public final class ScrollList {
    private ScrollList() {
    }

    /**
     * changed and defaults are Compose's changed flags and default mask for LazyColumn, so their
     * bits follow LazyColumn's parameter order, not this method's.
     */
    public static void column(int changed, int defaults, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, Arrangement.Vertical verticalArrangement, OverscrollEffect overscrollEffect, Function1 content, Composer composer, ListState state, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout, boolean userScrollEnabled) {
        Function1<LazyListScope, kotlin.Unit> scoped = scope -> {
            // Each time LazyColumn runs the content, a fresh ComposerScope wraps the scope it was
            // given.
            content.invoke(new ComposerScope(scope));
            return kotlin.Unit.INSTANCE;
        };
        // The modifier is unwrapped to Compose's Modifier with Wrap.real and the ListState
        // converted through Held.of before the call.
        LazyDslKt.LazyColumn((Modifier) Wrap.real(modifier), Held.of(state), contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, scoped, composer, changed, defaults);
    }
}
