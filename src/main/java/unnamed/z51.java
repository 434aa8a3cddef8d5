package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** The window's insets as the web screen pads by them: l, the safe drawing area. */
public final class z51 {
    public final WindowInsets l;

    private z51(WindowInsets safeDrawing) {
        this.l = safeDrawing;
    }

    public static z51 i(Composer composer) {
        return new z51(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6));
    }
}
