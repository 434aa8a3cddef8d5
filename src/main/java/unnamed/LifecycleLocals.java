/*
 * Exposes a composition local whose default is the current LocalLifecycleOwner, wrapped as a
 * LifecycleHost.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LocalLifecycleOwner, its owner handed on as a LifecycleHost. */
public final class LifecycleLocals {
    /**
     * The computed default reads LocalLifecycleOwner at each lookup, so it follows the owner the
     * composition provides unless this local is provided directly.
     */
    public static final ProvidableCompositionLocal<LifecycleHost> LOCAL_OWNER = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> Wrap.of(LifecycleHost.class, scope.getCurrentValue(LocalLifecycleOwnerKt.getLocalLifecycleOwner())));

    private LifecycleLocals() {
    }
}
