package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/** WindowInsets under the name the settings screen declares them with. */
public interface InsetValues extends WindowInsets {
}
