package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's MeasurePolicy under the name the Java code declares it with. */
public interface yu3 extends MeasurePolicy {
}
