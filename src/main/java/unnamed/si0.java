package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's MeasurePolicy under the name the Java code declares it with. */
public interface si0 extends MeasurePolicy {
}
