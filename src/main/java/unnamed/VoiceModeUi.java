package unnamed;

import androidx.compose.runtime.Composer;

/** Updater.set and Updater.init (br5) under the names the inlined layouts of several screens call. */
public final class VoiceModeUi {
    private VoiceModeUi() {
    }

    public static void updateIfChanged(xg setter, Composer composer, Object value) {
        br5.l(setter, composer, value);
    }

    public static void observeEffect(Composer composer, ma step) {
        br5.k(composer, step);
    }
}
