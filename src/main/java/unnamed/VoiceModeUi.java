package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** br5's node updates (Updater.set and init) under the names the renderer calls. */
public final class VoiceModeUi {
    private VoiceModeUi() {
    }

    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        br5.l(setter, composer, value);
    }

    public static void observeEffect(Composer composer, Function1 effect) {
        br5.k(composer, effect);
    }
}
