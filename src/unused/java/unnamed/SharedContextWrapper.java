/*
 * Passes a context handle to the superclass, exposes it through getHandle, and implements clone by
 * returning duplicate().
 */
package unnamed;

public final class SharedContextWrapper extends ApplicationBase implements CopyableContext {
    @Override
    public final ContextHandle getHandle() {
        return handle;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public SharedContextWrapper(ContextHandle contextHandle) {
        super(contextHandle);
    }
}
