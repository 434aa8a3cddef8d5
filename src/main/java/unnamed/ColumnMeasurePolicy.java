package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy ColumnPolicies gives (a Row's, for all its name). */
public interface ColumnMeasurePolicy extends MeasurePolicy {
}
