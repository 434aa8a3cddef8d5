package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Int.sp under the name the renderer calls; the result is the packed TextUnit. */
public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
