/*
 * Adapts androidx lifecycle callbacks to the project's LifecycleEvent enum by converting each
 * event by its name.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** LifecycleEventObserver whose events arrive as LifecycleEvent. */
public interface LifecycleObserver extends LifecycleEventObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // valueOf relies on LifecycleEvent having the same constant names as Lifecycle.Event. An
        // unmatched name throws IllegalArgumentException.
        onStateChanged(owner, LifecycleEvent.valueOf(event.name()));
    }
}
