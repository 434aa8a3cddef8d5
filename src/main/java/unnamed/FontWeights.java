package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** The weight the buzz picker's cell labels take. */
public final class FontWeights {
    public static final hj1 label = new hj1(FontWeight.Companion.getMedium());

    private FontWeights() {
    }
}
