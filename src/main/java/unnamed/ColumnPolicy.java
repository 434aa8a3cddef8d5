package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A column's MeasurePolicy under the name the buzz picker declares it with. */
public interface ColumnPolicy extends MeasurePolicy {
}
