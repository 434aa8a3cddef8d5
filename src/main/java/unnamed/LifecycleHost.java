package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The composition's LifecycleOwner under the name the settings screen declares it with. */
public interface LifecycleHost extends LifecycleOwner {
}
