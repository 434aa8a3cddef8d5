package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A box's MeasurePolicy under the name the settings screen declares it with. */
public interface MeasurePolicyRef extends MeasurePolicy {
}
