package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LocalLifecycleOwner under the short name the web screen reads, its owner handed on as si2. */
public final class am2 {
    public static final ProvidableCompositionLocal<si2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> Wrap.of(si2.class, scope.getCurrentValue(LocalLifecycleOwnerKt.getLocalLifecycleOwner())));

    private am2() {
    }
}
