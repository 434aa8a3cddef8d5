package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy RowPolicies gives (a Column's, for all its name). */
public interface RowMeasurePolicy extends MeasurePolicy {
}
