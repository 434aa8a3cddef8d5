package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A row's MeasurePolicy under the name the buzz picker declares it with. */
public interface RowPolicy extends MeasurePolicy {
}
