package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

/** DisposableEffect keyed on the lifecycle owner and context, as the settings screen's resume refresh runs. */
public final class OnResume {
    private OnResume() {
    }

    public static void observe(LifecycleHost owner, Context context, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(Wrap.real(owner), context, effect, composer, 0);
    }
}
