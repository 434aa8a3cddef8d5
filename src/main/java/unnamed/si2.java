package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The composition's LifecycleOwner under the name the web screen declares it with. */
public interface si2 extends LifecycleOwner {
}
