/*
 * Gives static forwarders to Compose's effect functions, each passing the composer through with a
 * changed mask of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's effects under the short names the web screen calls: DisposableEffect, LaunchedEffect, SideEffect. */
public final class of5 {
    private of5() {
    }

    public static void a(Object key, Function1 effect, Composer composer) {
        // A changed mask of 0 reports nothing about the key as known, so Compose compares the key
        // itself; the effect is disposed and re-run when it differs or the call leaves
        // composition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void b(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void g(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        // The block is cancelled and relaunched whenever any of the three keys changes.
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /**
     * The key comes last here, unlike in LaunchedEffect's own parameter order.
     */
    public static void e(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void h(Function0 effect, Composer composer) {
        // The effect runs after each successful recomposition.
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
