package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Double.sp (d) and Int.sp (e) under the names the Java code calls; the result is the packed TextUnit. */
public final class hq5 {
    private hq5() {
    }

    public static long d(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long e(int value) {
        return TextUnitKt.getSp(value);
    }
}
