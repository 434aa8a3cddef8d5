package unnamed;

import androidx.compose.ui.layout.MeasureScope;

/** A MeasureScope under the name MultiModeTask places with; roundToPx(dp) is Dp.roundToPx(). */
public interface LayoutDirectionHolder extends MeasureScope {
    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
