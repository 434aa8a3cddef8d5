package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A MeasurePolicy under the name the web screen declares it with. */
public interface nr2 extends MeasurePolicy {
}
