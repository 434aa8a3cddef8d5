package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Double.sp under the name the Java code calls; the result is the packed TextUnit. */
public final class hq5 {
    private hq5() {
    }

    public static long d(double value) {
        return TextUnitKt.getSp(value);
    }
}
