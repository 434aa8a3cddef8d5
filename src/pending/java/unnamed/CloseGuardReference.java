/*
 * Weak reference to a GuardedResource that keeps a strong field to its CloseGuard even after the
 * resource is cleared.
 */
package unnamed;

import android.util.CloseGuard;

import java.lang.ref.WeakReference;

public final class CloseGuardReference extends WeakReference {
    public final Object closeGuard;

    public CloseGuardReference(GuardedResource resource, CloseGuard closeGuard) {
        super(resource);
        this.closeGuard = closeGuard;
    }
}
